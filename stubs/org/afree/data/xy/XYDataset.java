// Replacement for the AFreeChart interface of this name, written from this app's calls: series of (x, y) items.
package org.afree.data.xy;

public interface XYDataset {
	int getSeriesCount();

	Comparable getSeriesKey(int series);

	int getItemCount(int series);

	double getXValue(int series, int item);

	double getYValue(int series, int item);
}
