package d.b.b.b.w;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import com.google.android.material.resources.MaterialResources;

import androidx.core.content.res.ResourcesCompat;

import com.evrolio.wordsearch.R;

/**
 * Reads a text appearance style once into immutable fields; the typeface is resolved lazily and
 * cached in n.
 */
public class b_2 {

	public final ColorStateList b_4;
	public final ColorStateList c_4;
	public final ColorStateList d_4;
	public final int e;
	public final int f;
	public final float a_4;

	public final String g;
	public final int l;
	public Typeface n;
	public final ColorStateList h;
	public final float i, j_2, k_3;
	public boolean m = false;

	public b_2(Context context, int resourceId) {
		final TypedArray appearance = context.obtainStyledAttributes(resourceId, R.styleable.TextAppearance);
		a_4 = appearance.getDimension(R.styleable.TextAppearance_android_textSize, 0);
		b_4 = MaterialResources.getColorStateList(context, appearance, R.styleable.TextAppearance_android_textColor);
		c_4 = MaterialResources.getColorStateList(context, appearance, R.styleable.TextAppearance_android_textColorHint);
		d_4 = MaterialResources.getColorStateList(context, appearance, R.styleable.TextAppearance_android_textColorLink);
		e = appearance.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
		f = appearance.getInt(R.styleable.TextAppearance_android_typeface, 1);
		int singleFontId = R.styleable.TextAppearance_android_fontFamily;
		int multiFontId = R.styleable.TextAppearance_fontFamily;
		// The app's fontFamily attribute wins; the platform android:fontFamily is used only when
		// it is absent.
		if (!appearance.hasValue(multiFontId)) {
			multiFontId = singleFontId;
		}

		this.l = appearance.getResourceId(multiFontId, 0);
		this.g = appearance.getString(multiFontId);

		// The value is read but not kept.
		appearance.getBoolean(R.styleable.TextAppearance_textAllCaps, false);

		h = MaterialResources.getColorStateList(context, appearance, R.styleable.TextAppearance_android_shadowColor);
		i = appearance.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
		j_2 = appearance.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
		k_3 = appearance.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);
		// The TypedArray must be recycled after all reads; reading after this call would fail.
		appearance.recycle();
	}

	/**
	 * Tries the named family first, then falls back to the typeface attribute, both with the text
	 * style applied.
	 */
	public final void a() {

		if (n == null && g != null) {
			n = Typeface.create(g, e);
		}

		if (n == null) {
			// typeface attribute: 1 = sans, 2 = serif, 3 = monospace
			switch (f) {
			case 1:
				n = Typeface.SANS_SERIF;
				break;
			case 2:
				n = Typeface.SERIF;
				break;
			case 3:
				n = Typeface.MONOSPACE;
				break;
			default:
				n = Typeface.DEFAULT;
				break;
			}
			if (n != null) {
				n = Typeface.create(n, e);
			}
		}
	}

	/**
	 * Sets typeface, size, text color and shadow; with no text color the paint gets opaque black,
	 * with no shadow color the shadow is transparent.
	 */
	public void b(Context context, TextPaint tp, ResourcesCompat.FontCallback callback) {
		c(context, tp, callback);
		if (this.b_4 != null) {
			int color = this.b_4.getColorForState(tp.drawableState, this.b_4.getDefaultColor());
			tp.setColor(color);
		} else {
			tp.setColor(0xFF000000);
		}
		float shadowRadius = this.k_3;
		float shadowDx = this.i;
		float shadowDy = this.j_2;
		ColorStateList shadowColor = this.h;

		int shadowColorValue = 0;
		if (shadowColor != null) {
			shadowColorValue = shadowColor.getColorForState(tp.drawableState, shadowColor.getDefaultColor());
		}

		tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
	}

	/**
	 * Once m is set the cached typeface is reused without further loading; a restricted context
	 * skips font loading entirely.
	 */
	public void c(Context context, TextPaint tp, ResourcesCompat.FontCallback callback) {
		if (m) {
			d(tp, this.n);
		} else {
			a();
			if (context.isRestricted()) {
				m = true;
				d(tp, this.n);
			} else {
				try {
					ResourcesCompat.getFont(context, l,
							new a(this, tp, callback), null);
				} catch (UnsupportedOperationException | Resources.NotFoundException e) {
				} catch (Exception e) {
					Log.d("TextAppearance", "Error loading font " + this.g, e);
				}
			}
		}

		// While loading is pending, the fallback typeface is applied so text can still draw.
		if (!m) {
			d(tp, this.n);
		}
	}

	public void d(TextPaint tp, Typeface typeface) {
		tp.setTypeface(typeface);

		// styles the typeface lacks are faked on the paint
		int fake = e & ~typeface.getStyle();

		tp.setFakeBoldText((fake & Typeface.BOLD) != 0);
		tp.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
		tp.setTextSize(a_4);
	}

}
