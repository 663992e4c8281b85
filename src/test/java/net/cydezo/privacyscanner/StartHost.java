/*
 * Prints the launch screen as the launcher would open it. It resolves the launcher activity of the
 * app's own package and builds it through its lifecycle. It then waits for the latest dialog to
 * close and prints the screen's class, its title and the text of every visible button.
 */
package net.cydezo.privacyscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command's host (README): Robolectric stands in for the phone. Launches the app the way
 * the launcher does, lets the startup thread finish and prints what the start screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match, so a package without a launcher activity fails here with an index
		// error.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Activity start = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher)
				.setup().get();

		Dialog progress = ShadowDialog.getLatestDialog();
		// Polls at most 200 times 50 ms, about ten seconds. Each round idles the main looper so
		// that UI work posted by the startup thread, such as the dismiss, can run. This assumes
		// the start screen showed a dialog.
		for (int i = 0; i < 200 && progress.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}

		System.out.println("Screen: " + start.getClass().getSimpleName() + " - " + start.getTitle());
		print(start.getWindow().getDecorView());
	}

	/**
	 * Depth-first walk that skips hidden buttons and never descends into a Button.
	 */
	private static void print(View view) {
		if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
