// Replacement for the AFreeChart class of this name, written from this app's calls: the chart's title line.
package org.afree.chart.title;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import org.afree.graphics.geom.Font;

public class TextTitle {
	private final String text;
	private Font font = new Font("SansSerif", Typeface.BOLD, 18);

	public TextTitle(String text) {
		this.text = text;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	/** Draws the text centred at the top of the area and returns the area left below it. */
	public RectF draw(Canvas canvas, RectF area) {
		Paint paint = font.createPaint(Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		canvas.drawText(text, area.centerX(), area.top - metrics.ascent, paint);
		return new RectF(area.left, area.top + metrics.descent - metrics.ascent + 8, area.right, area.bottom);
	}
}
