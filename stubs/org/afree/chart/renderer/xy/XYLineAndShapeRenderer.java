// Replacement for the AFreeChart class of this name, written from this app's calls: each series as a line through point shapes, in its own colour.
package org.afree.chart.renderer.xy;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import org.afree.chart.plot.XYPlot;
import org.afree.data.xy.XYDataset;
import org.afree.graphics.geom.Font;

/**
 * Draws each series of the dataset as a line in a colour from a fixed list of four, cycled by
 * series index, with optional circles at the points, and lays a one-row legend of colour squares
 * and series names centred along the bottom of the area, returning the space above it.
 */
public class XYLineAndShapeRenderer implements XYItemRenderer {
	private static final int[] COLORS = {Color.rgb(200, 0, 40), Color.rgb(0, 70, 200), Color.rgb(0, 140, 60), Color.rgb(230, 130, 0)};
	private static final float GAP = 6;
	private final boolean linesVisible;
	private boolean shapesVisible;
	private boolean shapesFilled = true;
	private boolean drawSeriesLineAsPath;
	private Font legendTextFont = new Font("SansSerif", Typeface.NORMAL, 12);
	private final Map<Integer, Float> strokes = new HashMap<Integer, Float>();

	public XYLineAndShapeRenderer(boolean lines, boolean shapes) {
		linesVisible = lines;
		shapesVisible = shapes;
	}

	public void setBaseShapesVisible(boolean visible) {
		shapesVisible = visible;
	}

	public void setBaseShapesFilled(boolean filled) {
		shapesFilled = filled;
	}

	/** Draws each series' line as one path rather than segment by segment. */
	public void setDrawSeriesLineAsPath(boolean asPath) {
		drawSeriesLineAsPath = asPath;
	}

	public void setBaseLegendTextFont(Font font) {
		legendTextFont = font;
	}

	public void setSeriesStroke(int series, float width) {
		strokes.put(series, width);
	}

	private static Paint paint(int series) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(COLORS[series % COLORS.length]);
		return paint;
	}

	@Override
	public void drawSeries(Canvas canvas, RectF data, XYPlot plot) {
		XYDataset dataset = plot.getDataset();
		for (int series = 0; series < dataset.getSeriesCount(); series++) {
			Paint paint = paint(series);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(strokes.containsKey(series) ? strokes.get(series) : 1);
			int count = dataset.getItemCount(series);
			float[] x = new float[count];
			float[] y = new float[count];
			Path path = new Path();
			for (int item = 0; item < count; item++) {
				x[item] = plot.getDomainAxis().valueToPixel(dataset.getXValue(series, item), data.left, data.right);
				y[item] = plot.getRangeAxis().valueToPixel(dataset.getYValue(series, item), data.bottom, data.top);
				if (item == 0) {
					path.moveTo(x[item], y[item]);
				} else {
					path.lineTo(x[item], y[item]);
					if (linesVisible && !drawSeriesLineAsPath) {
						canvas.drawLine(x[item - 1], y[item - 1], x[item], y[item], paint);
					}
				}
			}
			if (linesVisible && drawSeriesLineAsPath) {
				canvas.drawPath(path, paint);
			}
			if (shapesVisible) {
				paint.setStyle(shapesFilled ? Paint.Style.FILL : Paint.Style.STROKE);
				for (int item = 0; item < count; item++) {
					// Every point is a circle in this stub, unlike the library's default shapes,
					// which change from series to series.
					canvas.drawCircle(x[item], y[item], Math.max(3, paint.getStrokeWidth()), paint);
				}
			}
		}
	}

	@Override
	public RectF drawLegend(Canvas canvas, RectF area, XYPlot plot) {
		XYDataset dataset = plot.getDataset();
		Paint text = legendTextFont.createPaint(Color.BLACK);
		Paint.FontMetrics metrics = text.getFontMetrics();
		float height = metrics.descent - metrics.ascent;
		float width = 0;
		for (int series = 0; series < dataset.getSeriesCount(); series++) {
			width += height + text.measureText(dataset.getSeriesKey(series).toString()) + 3 * GAP;
		}
		float x = area.centerX() - width / 2;
		float top = area.bottom - height;
		for (int series = 0; series < dataset.getSeriesCount(); series++) {
			String name = dataset.getSeriesKey(series).toString();
			canvas.drawRect(x, top, x + height, area.bottom, paint(series));
			canvas.drawText(name, x + height + GAP, top - metrics.ascent, text);
			x += height + text.measureText(name) + 3 * GAP;
		}
		return new RectF(area.left, area.top, area.right, top - GAP);
	}
}
