// Replacement for the AFreeChart class of this name, written from this app's calls: a titled chart of one plot with an optional legend.
package org.afree.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.afree.chart.plot.XYPlot;
import org.afree.chart.title.TextTitle;
import org.afree.graphics.SolidColor;
import org.afree.ui.RectangleInsets;

public class AFreeChart {
	private final TextTitle title;
	private final XYPlot plot;
	private final boolean legend;
	private RectangleInsets padding = new RectangleInsets(0, 0, 0, 0);
	private SolidColor background = new SolidColor(Color.WHITE);

	public AFreeChart(String title, XYPlot plot, boolean legend) {
		this.title = new TextTitle(title);
		this.plot = plot;
		this.legend = legend;
	}

	public void setPadding(RectangleInsets padding) {
		this.padding = padding;
	}

	public TextTitle getTitle() {
		return title;
	}

	public void setBackgroundPaintType(SolidColor color) {
		background = color;
	}

	public XYPlot getPlot() {
		return plot;
	}

	/** Draws the background over area, then within the padding the title, the legend and the plot. */
	public void draw(Canvas canvas, RectF area) {
		Paint paint = new Paint();
		paint.setColor(background.getColor());
		canvas.drawRect(area, paint);
		RectF inner = title.draw(canvas, padding.createInsetRectangle(area));
		if (legend) {
			inner = plot.getRenderer().drawLegend(canvas, inner, plot);
		}
		plot.draw(canvas, inner);
	}
}
