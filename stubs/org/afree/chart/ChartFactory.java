// Replacement for the AFreeChart class of this name, written from this app's calls: builds the chart that GraphActivity shows.
package org.afree.chart;

import org.afree.chart.axis.DateAxis;
import org.afree.chart.axis.ValueAxis;
import org.afree.chart.plot.XYPlot;
import org.afree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.afree.data.xy.XYDataset;

public class ChartFactory {
	/** The dataset's series as lines over a date axis. Tooltips and urls are not drawn: the view takes no touches. */
	public static AFreeChart createTimeSeriesChart(String title, String timeAxisLabel, String valueAxisLabel, XYDataset dataset, boolean legend, boolean tooltips, boolean urls) {
		XYPlot plot = new XYPlot(dataset, new DateAxis(timeAxisLabel), new ValueAxis(valueAxisLabel), new XYLineAndShapeRenderer(true, false));
		return new AFreeChart(title, plot, legend);
	}
}
