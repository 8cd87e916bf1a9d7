/*
 * Both the text walk and the screenshot start at the window's decor view, after App.idle(3000)
 * lets delayed views appear. Native graphics mode is set so that drawing yields real pixels.
 */
package com.evrolio.activty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: runs the app from its launcher activity to the menu, prints the
 * texts the menu shows and saves a screenshot of it as target/menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws IOException {
		OyunMenu menu = App.startMenu();
		App.idle(3000);
		View root = menu.getWindow().getDecorView();
		System.out.println("Menu of " + menu.getString(com.evrolio.wordsearch.R.string.app_name) + ":");
		print(root);

		// The bitmap takes the decor view's laid-out size, and createBitmap rejects a zero width
		// or height. The target directory must exist before the file is opened.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/menu.png");
	}

	/**
	 * Depth-first over the view tree. A view that is not shown ends the walk for its whole
	 * subtree, and empty texts are skipped.
	 */
	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
