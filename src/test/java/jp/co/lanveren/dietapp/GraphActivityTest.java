/*
 * Robolectric tests of the weight graph screen, driven through the Screens helpers. They cover the
 * default thirty-day window and its buttons, the week and month toggles, and moving back and
 * forward within bounds. They also check the points the chart draws, captured by a Canvas that
 * records drawCircle calls, and the ways off the screen.
 */
package jp.co.lanveren.dietapp;

import static jp.co.lanveren.dietapp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weight graph and its window. */
@RunWith(RobolectricTestRunner.class)
public class GraphActivityTest {
	/**
	 * Today moved back by days, formatted in the given pattern with the default locale and time
	 * zone; daysAgo(0, ...) is today.
	 */
	private static String daysAgo(int days, String pattern) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -days);
		return new SimpleDateFormat(pattern).format(calendar.getTime());
	}

	/**
	 * The window text as the screen shows it, from and to joined by a tilde; window(30, 0) is the
	 * last thirty days ending today.
	 */
	private static String window(int fromDaysAgo, int toDaysAgo) {
		return daysAgo(fromDaysAgo, "yyyy/MM/dd") + "~" + daysAgo(toDaysAgo, "yyyy/MM/dd");
	}

	/**
	 * Reads the screen's two date fields in the same form, so the expected and shown windows
	 * compare as one string.
	 */
	private static String window(GraphActivity graph) {
		return text(graph, R.id.txtDateFrom) + "~" + text(graph, R.id.txtDateTo);
	}

	private static boolean enabled(GraphActivity graph, int id) {
		return graph.findViewById(id).isEnabled();
	}

	@Test
	public void opensOnTheLastThirtyDays() {
		GraphActivity graph = open(GraphActivity.class);
		// The screen opens on thirty days back to today, so back is on and next, which would pass
		// today, is off.
		assertEquals(window(30, 0), window(graph));
		assertTrue(enabled(graph, R.id.btnBack));
		assertFalse(enabled(graph, R.id.btnNext));
	}

	@Test
	public void chartShowsTheWindowsWeightsAndTheLatestTarget() {
		saveTarget("50");
		saveTarget("70");
		// The weights use M/d/yyyy, the form the menu screen takes under the tests' default
		// locale.
		saveWeight(daysAgo(3, "M/d/yyyy"), "62");
		// Forty days ago lies outside the thirty-day window, so only the 62 is expected among the
		// drawn points.
		saveWeight(daysAgo(40, "M/d/yyyy"), "64");
		GraphActivity graph = open(GraphActivity.class);
		final List<float[]> points = new ArrayList<float[]>();
		((GraphView) graph.findViewById(R.id.graphView1)).onDraw(new Canvas() {
			@Override
			public void drawCircle(float x, float y, float radius, Paint paint) {
				// The colour is kept as a float so that it fits in one array with y; the checks
				// below compare with delta 0.
				points.add(new float[] {paint.getColor(), y});
			}
		});
		// the weight inside the window, then the target's two ends in another colour, above it
		assertEquals(3, points.size());
		// Points 1 and 2 share one colour, the target line's two ends, and point 0, the weight,
		// has another.
		assertEquals(points.get(1)[0], points.get(2)[0], 0);
		assertNotEquals(points.get(0)[0], points.get(1)[0], 0);
		// A smaller y is higher on the canvas, so the 70 target is above the 62 weight; the
		// earlier 50 target would lie below it, so this shows the latest target is the one drawn.
		assertTrue(points.get(1)[1] < points.get(0)[1]);
	}

	@Test
	public void weekAndMonthKeepExactlyOneChecked() {
		GraphActivity graph = open(GraphActivity.class);
		ToggleButton month = (ToggleButton) graph.findViewById(R.id.toggleBtnMonth);
		ToggleButton week = (ToggleButton) graph.findViewById(R.id.toggleBtnWeek);
		// One click on week gives seven days and unchecks month. A second click on the checked
		// week checks month again instead of leaving neither checked.
		week.performClick();
		assertEquals(window(7, 0), window(graph));
		assertFalse(month.isChecked());
		week.performClick();
		assertEquals(window(30, 0), window(graph));
		assertTrue(month.isChecked());
		assertFalse(week.isChecked());
	}

	@Test
	public void backAndNextStayBetweenTheStartAndToday() {
		GraphActivity graph = open(GraphActivity.class);
		// Back moves the window a whole thirty days, so 30 to 0 becomes 60 to 30.
		click(graph, R.id.btnBack);
		assertEquals(window(60, 30), window(graph));
		assertTrue(enabled(graph, R.id.btnNext));
		click(graph, R.id.btnNext);
		assertEquals(window(30, 0), window(graph));
		assertFalse(enabled(graph, R.id.btnNext));
		// Presses back until it turns off, capped at 1000 presses so the loop ends even if the
		// button never does; the start then rests at 2014/01/01.
		for (int i = 0; i < 1000 && enabled(graph, R.id.btnBack); i++) {
			click(graph, R.id.btnBack);
		}
		assertEquals("2014/01/01", text(graph, R.id.txtDateFrom));
		assertFalse(enabled(graph, R.id.btnBack));
	}

	@Test
	public void leavingOpensTheMenuOrThePastDays() {
		GraphActivity graph = open(GraphActivity.class);
		// The return button leads to the menu, and the menu's past-days item leads to the list.
		click(graph, R.id.btnMenuReturn);
		next(graph, MenuActivity.class);
		pickMenuItem(graph, R.id.menu_past_edit);
		next(graph, PastEditActivity.class);
	}
}
