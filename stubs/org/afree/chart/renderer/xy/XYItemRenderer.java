// Replacement for the AFreeChart interface of this name, written from this app's calls: what draws a plot's series and their legend.
package org.afree.chart.renderer.xy;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.afree.chart.plot.XYPlot;

public interface XYItemRenderer {
	/** Draws the plot's series inside its data area. */
	void drawSeries(Canvas canvas, RectF data, XYPlot plot);

	/** Draws the series' names along the bottom of area and returns the area left above them. */
	RectF drawLegend(Canvas canvas, RectF area, XYPlot plot);
}
