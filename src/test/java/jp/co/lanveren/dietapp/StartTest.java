/*
 * Starts whatever activity the package manager gives as the app's launch intent, so the test
 * follows the manifest rather than a class it names. It then checks that this screen shows today's
 * date in M/d/yyyy, the form under the default locale.
 */
package jp.co.lanveren.dietapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherOpensMenuOnToday() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		String shown = Screens.text(activity, R.id.txtTodayDate);
		// Prints the launched screen's simple name and the date it shows to standard output.
		System.out.println(activity.getClass().getSimpleName() + " shows " + shown);
		assertEquals(new SimpleDateFormat("M/d/yyyy").format(new Date()), shown);
	}
}
