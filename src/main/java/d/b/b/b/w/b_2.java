/*
 * Holds a text appearance style read from a resource and applies it to a TextPaint. The
 * constructor copies size, colors, style, font family and shadow into fields and recycles the
 * attributes. updateDrawState and updateMeasureState then set typeface, size, color and shadow on
 * a paint. The typeface is either a fallback built from the family name or the typeface attribute,
 * or a font resource requested through ResourcesCompat, with font and fontResolved carrying that
 * state between calls.
 */
package d.b.b.b.w;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import com.google.android.material.resources.MaterialResources;

import androidx.core.content.res.ResourcesCompat;

import com.evrolio.wordsearch.R;

/**
 * Reads a text appearance style once into immutable fields; the typeface is resolved lazily and
 * cached in font.
 */
public class b_2 {

	/**
	 * Null when the style gives no text color, in which case updateDrawState paints black.
	 */
	public final ColorStateList textColor;
	public final ColorStateList textColorHint;
	public final ColorStateList textColorLink;
	public final int textStyle;
	/**
	 * Defaults to 1 when the attribute is absent, which the fallback maps to sans serif.
	 */
	public final int typeface;
	public final float textSize;

	public final String fontFamily;
	public final int fontFamilyResourceId;
	/**
	 * Starts null and is filled by createFallbackFont; once set, later calls keep it.
	 */
	public Typeface font;
	public final ColorStateList shadowColor;
	public final float shadowDx, shadowDy, shadowRadius;
	public boolean fontResolved = false;

	/**
	 * Every attribute is read from resourceId against the TextAppearance styleable; the size and
	 * the shadow floats default to 0 when missing.
	 */
	public b_2(Context context, int resourceId) {
		final TypedArray appearance = context.obtainStyledAttributes(resourceId, R.styleable.TextAppearance);
		textSize = appearance.getDimension(R.styleable.TextAppearance_android_textSize, 0);
		textColor = MaterialResources.getColorStateList(context, appearance, R.styleable.TextAppearance_android_textColor);
		textColorHint = MaterialResources.getColorStateList(context, appearance, R.styleable.TextAppearance_android_textColorHint);
		textColorLink = MaterialResources.getColorStateList(context, appearance, R.styleable.TextAppearance_android_textColorLink);
		textStyle = appearance.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
		typeface = appearance.getInt(R.styleable.TextAppearance_android_typeface, 1);
		int singleFontId = R.styleable.TextAppearance_android_fontFamily;
		int multiFontId = R.styleable.TextAppearance_fontFamily;
		// The app-level fontFamily attribute takes priority; only when it is absent is
		// android:fontFamily used for both the resource id and the name.
		if (!appearance.hasValue(multiFontId)) {
			multiFontId = singleFontId;
		}

		// Resource id 0 when the chosen attribute is missing.
		this.fontFamilyResourceId = appearance.getResourceId(multiFontId, 0);
		this.fontFamily = appearance.getString(multiFontId);

		appearance.getBoolean(R.styleable.TextAppearance_textAllCaps, false);

		shadowColor = MaterialResources.getColorStateList(context, appearance, R.styleable.TextAppearance_android_shadowColor);
		shadowDx = appearance.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
		shadowDy = appearance.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
		shadowRadius = appearance.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);
		// Recycling releases the TypedArray, so every read must come before this line.
		appearance.recycle();
	}

	/**
	 * A font that is already set is never replaced. Otherwise the family name is tried first with
	 * textStyle, and then the typeface attribute is used.
	 */
	public final void createFallbackFont() {

		if (font == null && fontFamily != null) {
			font = Typeface.create(fontFamily, textStyle);
		}

		if (font == null) {
			// typeface attribute: 1 = sans, 2 = serif, 3 = monospace
			switch (typeface) {
			case 1:
				font = Typeface.SANS_SERIF;
				break;
			case 2:
				font = Typeface.SERIF;
				break;
			case 3:
				font = Typeface.MONOSPACE;
				break;
			default:
				font = Typeface.DEFAULT;
				break;
			}
			// The chosen platform typeface is then given textStyle through Typeface.create.
			if (font != null) {
				font = Typeface.create(font, textStyle);
			}
		}
	}

	/**
	 * Measure state is applied first, so typeface and size are set before color. The color is the
	 * one the list gives for the paint's drawableState, falling back to the list's default color.
	 */
	public void updateDrawState(Context context, TextPaint tp, ResourcesCompat.FontCallback callback) {
		updateMeasureState(context, tp, callback);
		if (this.textColor != null) {
			int color = this.textColor.getColorForState(tp.drawableState, this.textColor.getDefaultColor());
			tp.setColor(color);
		} else {
			tp.setColor(Color.BLACK);
		}
		// With no shadow color, the shadow layer is still set using color 0 and the radius and
		// offsets that were read.
		int shadowColorValue = 0;
		if (shadowColor != null) {
			shadowColorValue = shadowColor.getColorForState(tp.drawableState, shadowColor.getDefaultColor());
		}

		tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
	}

	/**
	 * Once fontResolved is set the cached typeface is reused without further loading; a restricted
	 * context skips font loading entirely.
	 */
	public void updateMeasureState(Context context, TextPaint tp, ResourcesCompat.FontCallback callback) {
		if (fontResolved) {
			updateTextPaintMeasureState(tp, this.font);
		} else {
			// The fallback is built before any load is requested, so font has a value while the
			// load is pending.
			createFallbackFont();
			// fontResolved becomes true here only for a restricted context, where no font resource
			// is requested.
			if (context.isRestricted()) {
				fontResolved = true;
				updateTextPaintMeasureState(tp, this.font);
			} else {
				try {
					// The null handler makes ResourcesCompat deliver the callback on the main
					// thread; the callback object is built from this appearance, the paint and the
					// caller's callback.
					ResourcesCompat.getFont(context, fontFamilyResourceId,
							new TextAppearanceFontCallback(this, tp, callback), null);
				} catch (UnsupportedOperationException | Resources.NotFoundException e) {
				} catch (Exception e) {
					// UnsupportedOperationException and Resources.NotFoundException are dropped
					// silently; any other exception is only logged, and the fallback is still
					// applied below.
					Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
				}
			}
		}

		// Until the font is marked resolved, the paint gets the fallback typeface now; the
		// restricted branch already applied it and skips this step.
		if (!fontResolved) {
			updateTextPaintMeasureState(tp, this.font);
		}
	}

	/**
	 * The typeface must be non-null, because its style is read.
	 */
	public void updateTextPaintMeasureState(TextPaint tp, Typeface typeface) {
		tp.setTypeface(typeface);

		// styles the typeface lacks are faked on the paint
		int fake = textStyle & ~typeface.getStyle();

		// Only the style bits the typeface lacks are faked. For example, textStyle 3 (bold italic)
		// on a typeface with style 1 (bold) leaves 2, which gives no fake bold and a -0.25 skew
		// for italic.
		tp.setFakeBoldText((fake & Typeface.BOLD) != 0);
		tp.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
		tp.setTextSize(textSize);
	}

}
