// Replacement for the AFreeChart class of this name, written from this app's calls: a named series of values by day.
package org.afree.data.time;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimeSeries {
	private final Comparable key;
	private final List<Day> periods = new ArrayList<Day>();
	private final List<Double> values = new ArrayList<Double>();

	public TimeSeries(Comparable key) {
		this.key = key;
	}

	/** Adds a value, keeping the items in time order; a day already present takes the new value. */
	public void add(Day period, double value) {
		int index = Collections.binarySearch(periods, period);
		if (index >= 0) {
			values.set(index, value);
		} else {
			periods.add(-index - 1, period);
			values.add(-index - 1, value);
		}
	}

	public Comparable getKey() {
		return key;
	}

	public int getItemCount() {
		return periods.size();
	}

	public Day getTimePeriod(int item) {
		return periods.get(item);
	}

	public double getValue(int item) {
		return values.get(item);
	}
}
