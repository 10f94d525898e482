/*
 * Robolectric tests of the menu, target (ideal) and difference screens, driven through Screens.
 * They save a target and a day's weight, check the difference against the latest target, and check
 * that each day keeps one row. They also cover empty input, the options menu on three screens, and
 * dates under a Japanese locale.
 */
package jp.co.lanveren.dietapp;

import static jp.co.lanveren.dietapp.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The menu, target and difference screens. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	/**
	 * Today in the stored yyyy/MM/dd form, computed once when the class loads.
	 */
	private static final String TODAY = new SimpleDateFormat("yyyy/MM/dd").format(new Date());

	@Test
	public void savingTodayShowsDifferenceToTarget() {
		MenuActivity menu = open(MenuActivity.class);
		click(menu, R.id.btnEstablish);
		IdealActivity ideal = next(menu, IdealActivity.class);
		// With no target saved yet, the target field starts empty.
		assertEquals("", text(ideal, R.id.txtInputIdeal));
		type(ideal, R.id.txtInputIdeal, "55.0");
		click(ideal, R.id.btnOK);
		next(ideal, MenuActivity.class);

		// Saving today's weight, with no date passed, goes on to the difference screen; 62.5 minus
		// the 55.0 target gives 7.5.
		DifActivity dif = next(saveWeight(null, "62.5"), DifActivity.class);
		assertEquals("7.5", text(dif, R.id.txtDifValue));
		// Above the target, the congratulation text stays empty and the image stays invisible.
		assertEquals("", text(dif, R.id.txtCongratulations));
		assertEquals(View.INVISIBLE, dif.findViewById(R.id.imageViewNeko).getVisibility());
		click(dif, R.id.btnRtnMenu);
		// Going back to the menu finishes the difference screen.
		assertTrue(dif.isFinishing());
	}

	@Test
	public void secondSaveOnTheSameDayUpdatesIt() {
		saveWeight(null, "62.5");
		saveWeight(null, "61.0");
		// Two saves on one day leave a single row holding the later weight, and reopening the menu
		// shows that weight.
		assertEquals(Arrays.asList(TODAY + "=61.0"), storedWeights());
		assertEquals("61.0", text(open(MenuActivity.class), R.id.txtInputWeight));
	}

	@Test
	public void emptyFieldSavesNothing() {
		// An empty weight starts no screen and stores no row; an empty target starts no screen
		// either.
		assertNull(shadowOf(saveWeight(null, "")).getNextStartedActivity());
		assertEquals(Collections.emptyList(), storedWeights());
		assertNull(shadowOf(saveTarget("")).getNextStartedActivity());
	}

	@Test
	public void latestTargetCountsAndReachingItShowsTheImage() {
		saveTarget("60");
		saveTarget("55");
		// After targets 60 then 55, the target screen shows the later one, written with one
		// decimal.
		assertEquals("55.0", text(open(IdealActivity.class), R.id.txtInputIdeal));
		DifActivity dif = next(saveWeight(null, "55"), DifActivity.class);
		// A weight of 55 equals the latest target, so the difference is 0.0 and both the
		// congratulation text and the image show.
		assertEquals("0.0", text(dif, R.id.txtDifValue));
		assertEquals(dif.getString(R.string.txtCongratulations), text(dif, R.id.txtCongratulations));
		assertEquals(View.VISIBLE, dif.findViewById(R.id.imageViewNeko).getVisibility());
	}

	@Test
	public void optionsMenuOpensGraphAndPastDays() {
		IdealActivity ideal = open(IdealActivity.class);
		click(ideal, R.id.btnMenuReturn);
		next(ideal, MenuActivity.class);
		// The same two menu items are checked on the menu, target and difference screens, and each
		// pick is read back from that screen's started activities.
		for (Activity activity : new Activity[] {open(MenuActivity.class), ideal, next(saveWeight(null, "60"), DifActivity.class)}) {
			pickMenuItem(activity, R.id.menu_graph);
			assertEquals(GraphActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			pickMenuItem(activity, R.id.menu_past_edit);
			assertEquals(PastEditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	@Config(qualifiers = "ja-rJP")
	public void japaneseDatesAreShownAndStoredByDay() {
		// Under a Japanese locale the date is shown as year, month and day with kanji. A date
		// passed in that form is stored as yyyy/MM/dd, and saving with a date passed finishes the
		// menu and opens the past-days list.
		assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(open(MenuActivity.class), R.id.txtTodayDate));
		MenuActivity menu = saveWeight("2014年03月05日", "60");
		assertEquals(Arrays.asList("2014/03/05=60.0"), storedWeights());
		assertTrue(menu.isFinishing());
		next(menu, PastEditActivity.class);
	}
}
