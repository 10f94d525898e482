// Replacement for the AFreeChart class of this name, written from this app's calls: one calendar day in the default time zone.
package org.afree.data.time;

import java.util.Calendar;

public class Day implements Comparable<Day> {
	private final long firstMillisecond;

	/** month runs from 1 to 12. */
	public Day(int day, int month, int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day);
		firstMillisecond = calendar.getTimeInMillis();
	}

	public long getFirstMillisecond() {
		return firstMillisecond;
	}

	@Override
	public int compareTo(Day other) {
		return Long.compare(firstMillisecond, other.firstMillisecond);
	}
}
