/*
 * Checks how a text appearance read from a style is applied to a TextPaint, using native graphics
 * so typefaces and fake bold behave as on a device. Each test builds the appearance under test
 * from one style. It then compares the paint, after updateDrawState or after
 * TextAppearanceFontCallback delivers a font, with values worked out from the same style and
 * display metrics. The shared callback keeps the delivered typeface in received for the font test.
 */
package d.b.b.b.w;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.evrolio.wordsearch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

// the legacy paint keeps no fake bold; the native one does
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final TextPaint paint = new TextPaint();
	private Typeface received;
	/**
	 * Keeps the last font handed back, so a test can see that the caller's callback was reached;
	 * failures are ignored.
	 */
	private final ResourcesCompat.FontCallback callback = new ResourcesCompat.FontCallback() {
		@Override
		public void onFontRetrieved(Typeface typeface) {
			received = typeface;
		}

		@Override
		public void onFontRetrievalFailed(int reason) {
		}
	};

	@Test
	public void styleIsAppliedToPaint() {
		// sans-serif-medium, bold, 20sp, ?android:textColorPrimary, no shadow
		b_2 appearance = new b_2(context, R.style.Base_TextAppearance_MaterialComponents_Headline6);
		// Red and a blue shadow are set first, so the assertions show the style overwrote them.
		paint.setColor(Color.RED);
		paint.setShadowLayer(3, 1, 2, Color.BLUE);

		appearance.updateDrawState(context, paint, callback);

		// The expected colour is resolved from the theme attribute, and 20sp is converted with the
		// context's display metrics, so the check holds on any density.
		int primary = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary})
				.getColorStateList(0).getDefaultColor();
		float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics());
		assertEquals(size, paint.getTextSize(), 0.01f);
		assertEquals(primary, paint.getColor());
		assertEquals(0, paint.getShadowLayerRadius(), 0);
		assertEquals(0, paint.getShadowLayerColor());
		// The face is already bold sans-serif-medium, so no fake bold is asked for here.
		assertEquals(Typeface.create("sans-serif-medium", Typeface.BOLD), paint.getTypeface());
		assertFalse(paint.isFakeBoldText());

		// Measuring against the plain default face turns fake bold on, while skew stays 0.
		appearance.updateTextPaintMeasureState(paint, Typeface.DEFAULT);
		assertTrue(paint.isFakeBoldText());
		assertEquals(0, paint.getTextSkewX(), 0);
	}

	@Test
	public void loadedFontGoesToPaintAndCallerCallback() {
		b_2 appearance = new b_2(context, R.style.TextAppearance_AppCompat_Large);
		Typeface font = Typeface.createFromAsset(context.getAssets(), "font.ttf"); // a bold face

		// The caller's callback gets the very font object, but the paint gets a face made from it
		// with NORMAL style.
		new TextAppearanceFontCallback(appearance, paint, callback).onFontRetrieved(font);

		assertSame(font, received);
		assertEquals(Typeface.create(font, Typeface.NORMAL), paint.getTypeface());
		assertNotEquals(font, paint.getTypeface());
		TextPaint later = new TextPaint();
		// A later updateDrawState on a new paint sets that same face, so the loaded font is kept
		// by the appearance.
		appearance.updateDrawState(context, later, callback);
		assertEquals(paint.getTypeface(), later.getTypeface());
	}

	@Test
	public void typefaceAttributeStandsInForAMissingFamily() throws Exception {
		// no style here sets android:typeface without a family, so the value read is set in its place
		b_2 appearance = new b_2(context, android.R.style.Widget_KeyboardView);
		// Written by reflection. The assertion below expects value 3 to give MONOSPACE when no
		// family is set.
		Field typeface = b_2.class.getField("typeface");
		typeface.setAccessible(true);
		typeface.setInt(appearance, 3);

		appearance.updateDrawState(context, paint, callback);

		assertEquals(Typeface.MONOSPACE, paint.getTypeface());
	}

	@Test
	public void styleWithoutTextColourPaintsOpaqueBlack() {
		// the framework's keyboard style: a shadow, no text colour
		b_2 appearance = new b_2(context, android.R.style.Widget_KeyboardView);
		paint.setColor(Color.RED);

		appearance.updateDrawState(context, paint, callback);

		// With no text colour in the style, the paint is set to opaque black instead of keeping
		// red; the shadow radius and colour come from the style.
		assertEquals(0xFF000000, paint.getColor());
		assertEquals(2.75f, paint.getShadowLayerRadius(), 0);
		assertEquals(0xBB000000, paint.getShadowLayerColor());
	}
}
