package d.b.b.b.w;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

/**
 * Receives the text appearance's font: keeps it, styled, in the appearance, applies it to the
 * paint and passes the result on to the caller's callback.
 */
public class TextAppearanceFontCallback extends ResourcesCompat.FontCallback {

	public final b_2 appearance;
	public final TextPaint tp;
	public final ResourcesCompat.FontCallback callback;

	public TextAppearanceFontCallback(b_2 appearance, TextPaint tp, ResourcesCompat.FontCallback callback) {
		this.appearance = appearance;
		this.tp = tp;
		this.callback = callback;
	}

	@Override
	public void onFontRetrieved(Typeface typeface) {
		// The fetched font is combined with the appearance's textStyle before it is stored.
		appearance.font = Typeface.create(typeface, appearance.textStyle);
		appearance.fontResolved = true;
		appearance.updateTextPaintMeasureState(tp, appearance.font);
		// The caller gets the typeface as fetched, not the styled one.
		callback.onFontRetrieved(typeface);
	}

	@Override
	public void onFontRetrievalFailed(int reason) {
		// Marked resolved on failure too, so no further fetch waits on it.
		appearance.fontResolved = true;
		callback.onFontRetrievalFailed(reason);
	}
}
