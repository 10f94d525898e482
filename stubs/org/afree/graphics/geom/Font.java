// Replacement for the AFreeChart class of this name, written from this app's calls: a typeface name, style and size.
package org.afree.graphics.geom;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final String name;
	private final int style;
	private final int size;

	public Font(String name, int style, int size) {
		this.name = name;
		this.style = style;
		this.size = size;
	}

	/** A paint that writes text in this font and the given colour. */
	public Paint createPaint(int color) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(Typeface.create(name, style));
		paint.setTextSize(size);
		paint.setColor(color);
		return paint;
	}
}
