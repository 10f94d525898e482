// Replacement for the AFreeChart class of this name, written from this app's calls: an axis of dates in milliseconds, ticked by whole days.
package org.afree.chart.axis;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateAxis extends ValueAxis {
	private static final double DAY = 24 * 60 * 60 * 1000;
	private DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);

	public DateAxis(String label) {
		super(label);
	}

	public void setDateFormatOverride(DateFormat formatter) {
		format = formatter;
	}

	/** Midnights from the lower bound on, 1, 2, 7, 14, 28… days apart so that about count intervals remain. */
	@Override
	protected List<Double> ticks(int count) {
		int days = 1;
		while (days * DAY * count < upper - lower) {
			days = days == 1 ? 2 : days == 2 ? 7 : days * 2;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis((long) lower);
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		if (calendar.getTimeInMillis() < lower) {
			calendar.add(Calendar.DATE, 1);
		}
		List<Double> ticks = new ArrayList<Double>();
		for (; calendar.getTimeInMillis() <= upper; calendar.add(Calendar.DATE, days)) {
			ticks.add((double) calendar.getTimeInMillis());
		}
		return ticks;
	}

	@Override
	protected String tickLabel(double value) {
		return format.format(new Date((long) value));
	}
}
