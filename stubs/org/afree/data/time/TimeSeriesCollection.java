// Replacement for the AFreeChart class of this name, written from this app's calls: time series as a dataset, each item at its day's start.
package org.afree.data.time;

import java.util.ArrayList;
import java.util.List;

import org.afree.data.xy.XYDataset;

public class TimeSeriesCollection implements XYDataset {
	private final List<TimeSeries> data = new ArrayList<TimeSeries>();

	public void addSeries(TimeSeries series) {
		data.add(series);
	}

	@Override
	public int getSeriesCount() {
		return data.size();
	}

	@Override
	public Comparable getSeriesKey(int series) {
		return data.get(series).getKey();
	}

	@Override
	public int getItemCount(int series) {
		return data.get(series).getItemCount();
	}

	@Override
	public double getXValue(int series, int item) {
		return data.get(series).getTimePeriod(item).getFirstMillisecond();
	}

	@Override
	public double getYValue(int series, int item) {
		return data.get(series).getValue(item);
	}
}
