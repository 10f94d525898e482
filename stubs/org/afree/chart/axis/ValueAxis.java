// Replacement for the AFreeChart class of this name, written from this app's calls: a numeric axis with its ticks, gridlines and labels.
package org.afree.chart.axis;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.afree.graphics.geom.Font;

public class ValueAxis {
	private static final float GAP = 4;
	private final String label;
	private Font labelFont = new Font("SansSerif", Typeface.NORMAL, 14);
	private Font tickLabelFont = new Font("SansSerif", Typeface.NORMAL, 12);
	private boolean autoRange = true;
	protected double lower = 0;
	protected double upper = 1;

	public ValueAxis(String label) {
		this.label = label;
	}

	public void setAutoRange(boolean auto) {
		autoRange = auto;
	}

	/** Fixes the range, which turns auto range off. The range must have a positive length. */
	public void setRange(double lower, double upper) {
		if (upper <= lower) {
			throw new IllegalArgumentException("A positive range length is required: " + lower + " to " + upper);
		}
		this.lower = lower;
		this.upper = upper;
		autoRange = false;
	}

	public void setLabelFont(Font font) {
		labelFont = font;
	}

	public void setTickLabelFont(Font font) {
		tickLabelFont = font;
	}

	/** With auto range on, the range becomes that of the data. */
	public void configure(double min, double max) {
		if (autoRange && min <= max) {
			lower = min;
			upper = max > min ? max : min + 1;
		}
	}

	/** The position of a value on a line that runs from start, at the lower bound, to end. */
	public float valueToPixel(double value, float start, float end) {
		return (float) (start + (value - lower) / (upper - lower) * (end - start));
	}

	/** Tick values at a round step that leaves about count intervals. */
	protected List<Double> ticks(int count) {
		double raw = (upper - lower) / count;
		double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
		double step = magnitude;
		for (int factor : new int[] {2, 5, 10}) {
			if (step < raw) {
				step = magnitude * factor;
			}
		}
		List<Double> ticks = new ArrayList<Double>();
		for (double value = Math.ceil(lower / step) * step; value <= upper + step / 1e6; value += step) {
			ticks.add(value);
		}
		return ticks;
	}

	protected String tickLabel(double value) {
		return NumberFormat.getInstance().format(value);
	}

	private static float height(Paint paint) {
		Paint.FontMetrics metrics = paint.getFontMetrics();
		return Math.max(1, metrics.descent - metrics.ascent);
	}

	/** The width (vertical) or height of the strip beside the data area that the labels take. */
	public float reserve(boolean vertical) {
		Paint tick = tickLabelFont.createPaint(Color.DKGRAY);
		float size = height(tick);
		if (vertical) {
			size = Math.max(tick.measureText(tickLabel(lower)), tick.measureText(tickLabel(upper)));
		}
		return size + height(labelFont.createPaint(Color.DKGRAY)) + 3 * GAP;
	}

	/**
	 * Draws gridlines across data at each tick, then the tick labels and the axis label in the
	 * strip that reserve keeps outside axes: at its left when vertical, else below it.
	 */
	public void draw(Canvas canvas, RectF data, RectF axes, boolean vertical, Paint grid) {
		Paint tick = tickLabelFont.createPaint(Color.DKGRAY);
		Paint name = labelFont.createPaint(Color.DKGRAY);
		float tickHeight = height(tick);
		float spacing = vertical ? 2 * tickHeight : 1.5f * tick.measureText(tickLabel(lower)) + GAP;
		int count = (int) Math.max(1, (vertical ? data.height() : data.width()) / Math.max(1, spacing));
		tick.setTextAlign(vertical ? Paint.Align.RIGHT : Paint.Align.CENTER);
		name.setTextAlign(Paint.Align.CENTER);
		for (double value : ticks(count)) {
			if (vertical) {
				float y = valueToPixel(value, data.bottom, data.top);
				canvas.drawLine(data.left, y, data.right, y, grid);
				canvas.drawText(tickLabel(value), axes.left - GAP, y + tickHeight / 3, tick);
			} else {
				float x = valueToPixel(value, data.left, data.right);
				canvas.drawLine(x, data.top, x, data.bottom, grid);
				canvas.drawText(tickLabel(value), x, axes.bottom + GAP - tick.getFontMetrics().ascent, tick);
			}
		}
		Paint.FontMetrics metrics = name.getFontMetrics();
		if (vertical) {
			float x = axes.left - reserve(true) + GAP - metrics.ascent;
			canvas.save();
			canvas.rotate(-90, x, data.centerY());
			canvas.drawText(label, x, data.centerY(), name);
			canvas.restore();
		} else {
			canvas.drawText(label, data.centerX(), axes.bottom + reserve(false) - GAP - metrics.descent, name);
		}
	}
}
