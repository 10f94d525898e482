package jp.co.lanveren.dietapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanveren.dietapp.db.Weight;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/** Drives the app's screens as a user does. */
final class Screens {
	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	/** Opens the screen that from started last, checking that it is of the given type. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return open(type, intent);
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	/** Types a weight on the menu screen, opened on the day shown as date (null for today), and presses OK. */
	static MenuActivity saveWeight(String date, String weight) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class);
		MenuActivity menu = open(MenuActivity.class, date == null ? intent : intent.putExtra("date", date));
		type(menu, R.id.txtInputWeight, weight);
		click(menu, R.id.btnOK);
		return menu;
	}

	static IdealActivity saveTarget(String target) {
		IdealActivity ideal = open(IdealActivity.class);
		type(ideal, R.id.txtInputIdeal, target);
		click(ideal, R.id.btnOK);
		return ideal;
	}

	/** Picks an item of the screen's options menu, inflated as the action bar does. */
	static void pickMenuItem(Activity activity, int id) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(id));
	}

	/** The weight table's rows as "date=weight". */
	static List<String> storedWeights() {
		List<String> rows = new ArrayList<String>();
		Weight weight = new Weight(RuntimeEnvironment.getApplication());
		Cursor cursor = weight.getReadableDatabase().rawQuery("select date, weight from weight order by id", null);
		while (cursor.moveToNext()) {
			rows.add(cursor.getString(0) + "=" + cursor.getFloat(1));
		}
		cursor.close();
		weight.close();
		return rows;
	}
}
