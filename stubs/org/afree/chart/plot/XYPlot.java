// Replacement for the AFreeChart class of this name, written from this app's calls: the data area with its axes, gridlines and series.
package org.afree.chart.plot;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.afree.chart.axis.ValueAxis;
import org.afree.chart.renderer.xy.XYItemRenderer;
import org.afree.data.xy.XYDataset;
import org.afree.graphics.SolidColor;
import org.afree.ui.RectangleInsets;

public class XYPlot {
	private final XYDataset dataset;
	private final ValueAxis domainAxis;
	private final ValueAxis rangeAxis;
	private final XYItemRenderer renderer;
	private SolidColor background = new SolidColor(Color.LTGRAY);
	private SolidColor domainGridline = new SolidColor(Color.WHITE);
	private SolidColor rangeGridline = new SolidColor(Color.WHITE);
	private RectangleInsets axisOffset = new RectangleInsets(0, 0, 0, 0);

	public XYPlot(XYDataset dataset, ValueAxis domainAxis, ValueAxis rangeAxis, XYItemRenderer renderer) {
		this.dataset = dataset;
		this.domainAxis = domainAxis;
		this.rangeAxis = rangeAxis;
		this.renderer = renderer;
	}

	public void setBackgroundPaintType(SolidColor color) {
		background = color;
	}

	public void setDomainGridlinePaintType(SolidColor color) {
		domainGridline = color;
	}

	public void setRangeGridlinePaintType(SolidColor color) {
		rangeGridline = color;
	}

	/** The gap between the data area and the axes' labels. */
	public void setAxisOffset(RectangleInsets offset) {
		axisOffset = offset;
	}

	/** A crosshair stands at a value picked on the chart; GraphView takes no touches, so none is drawn. */
	public void setDomainCrosshairVisible(boolean visible) {
	}

	/**
	 * The range crosshair setting is ignored here too, whereas the library's XYPlot keeps this
	 * flag and, when it is on, draws a line at the crosshair value.
	 */
	public void setRangeCrosshairVisible(boolean visible) {
	}

	public XYDataset getDataset() {
		return dataset;
	}

	public XYItemRenderer getRenderer() {
		return renderer;
	}

	public ValueAxis getDomainAxis() {
		return domainAxis;
	}

	public ValueAxis getRangeAxis() {
		return rangeAxis;
	}

	private static Paint paint(SolidColor color) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color.getColor());
		return paint;
	}

	public void draw(Canvas canvas, RectF area) {
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (int series = 0; series < dataset.getSeriesCount(); series++) {
			for (int item = 0; item < dataset.getItemCount(series); item++) {
				minX = Math.min(minX, dataset.getXValue(series, item));
				maxX = Math.max(maxX, dataset.getXValue(series, item));
				minY = Math.min(minY, dataset.getYValue(series, item));
				maxY = Math.max(maxY, dataset.getYValue(series, item));
			}
		}
		domainAxis.configure(minX, maxX);
		rangeAxis.configure(minY, maxY);

		RectF axes = new RectF(area.left + rangeAxis.reserve(true), area.top, area.right, area.bottom - domainAxis.reserve(false));
		RectF data = axisOffset.createInsetRectangle(axes);
		canvas.drawRect(data, paint(background));
		domainAxis.draw(canvas, data, axes, false, paint(domainGridline));
		rangeAxis.draw(canvas, data, axes, true, paint(rangeGridline));
		canvas.save();
		canvas.clipRect(data);
		renderer.drawSeries(canvas, data, this);
		canvas.restore();
	}
}
