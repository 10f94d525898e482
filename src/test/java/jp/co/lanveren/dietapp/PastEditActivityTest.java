/*
 * Robolectric tests of the past-days list and of editing a day from it, driven through Screens.
 * The list is read by building rows straight from its adapter. One test follows a tap on a row
 * through the menu screen and back to a newly opened list.
 */
package jp.co.lanveren.dietapp;

import static jp.co.lanveren.dietapp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The past-days list and editing a past day. */
@RunWith(RobolectricTestRunner.class)
public class PastEditActivityTest {
	/**
	 * Builds the row at position from the list's adapter with no recycled view, then joins its
	 * date and weight texts with a space.
	 */
	private static String row(PastEditActivity past, int position) {
		ListView list = (ListView) past.findViewById(R.id.listViewPast);
		View view = list.getAdapter().getView(position, null, list);
		return text(view, R.id.txtDate) + " " + text(view, R.id.txtWeight);
	}

	@Test
	public void listShowsEveryDaySinceTheStartWithItsWeight() {
		saveWeight("1/2/2014", "60.5");
		saveWeight(null, "58");
		PastEditActivity past = open(PastEditActivity.class);
		ListAdapter adapter = ((ListView) past.findViewById(R.id.listViewPast)).getAdapter();
		// One row per day from 2014-01-01 through today inclusive, hence the +1: a start and the
		// next day are 1 day apart but give 2 rows.
		int days = (int) ChronoUnit.DAYS.between(LocalDate.of(2014, 1, 1), LocalDate.now()) + 1;
		assertEquals(days, adapter.getCount());
		// A day with no saved weight still gets a row showing 0; saved weights come back as
		// floats, so 58 shows as 58.0.
		assertEquals("1/1/2014 0", row(past, 0));
		assertEquals("1/2/2014 60.5", row(past, 1));
		assertEquals(new SimpleDateFormat("M/d/yyyy").format(new Date()) + " 58.0", row(past, days - 1));
	}

	@Test
	public void tappingADayEditsItAndReturnsToAFreshList() {
		saveWeight("1/2/2014", "60.5");
		PastEditActivity past = open(PastEditActivity.class);
		ListView list = (ListView) past.findViewById(R.id.listViewPast);
		// Clicking position 1, the second day, opens the menu on that day with its stored weight
		// filled in.
		list.performItemClick(null, 1, 0);
		MenuActivity menu = next(past, MenuActivity.class);
		assertEquals("1/2/2014", text(menu, R.id.txtTodayDate));
		assertEquals("60.5", text(menu, R.id.txtInputWeight));
		type(menu, R.id.txtInputWeight, "59");
		click(menu, R.id.btnOK);
		assertTrue(menu.isFinishing());
		// Saving a past day finishes the menu and opens a new list, which shows the updated 59.0.
		assertEquals("1/2/2014 59.0", row(next(menu, PastEditActivity.class), 1));
	}

	@Test
	public void leavingOpensTheMenuOnTodayOrTheGraph() {
		PastEditActivity past = open(PastEditActivity.class);
		click(past, R.id.btnMenuReturn);
		Intent intent = shadowOf(past).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());
		// The return button starts the menu without a date extra, so the menu opens on today.
		assertNull(intent.getStringExtra("date"));
		pickMenuItem(past, R.id.menu_graph);
		assertEquals(GraphActivity.class.getName(), shadowOf(past).getNextStartedActivity().getComponent().getClassName());
	}
}
