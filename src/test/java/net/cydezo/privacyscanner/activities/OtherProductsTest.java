/*
 * Checks the other-products screen reached from the start screen. Its pro button opens the pro
 * store page, unless a package with the pro version's name is installed. In that case the button
 * shows the deactivated label and ignores taps. openFromTheStartScreen joins the background
 * threads the screen starts, then idles the main looper before any assertion runs.
 */
package net.cydezo.privacyscanner.activities;

import static net.cydezo.privacyscanner.activities.TestSupport.app;
import static net.cydezo.privacyscanner.activities.TestSupport.open;
import static net.cydezo.privacyscanner.activities.TestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.cydezo.privacyscanner.R;

@RunWith(RobolectricTestRunner.class)
public class OtherProductsTest {

	@Test
	public void theProButtonOpensTheStorePageAndBackCloses() throws Exception {
		OtherProductsActivity screen = openFromTheStartScreen();

		// A real touch is used instead of performClick, so the button's clickable flag is
		// honoured.
		tap(screen.proButton);
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(app().getString(R.string.pro_version_store_url), store.getDataString());
		assertEquals(app().getString(R.string.otherproducts_open_privacyscanner_pro_button), screen.proButton.getText().toString());

		screen.findViewById(R.id.otherproducts_back_button).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theProButtonIsDeactivatedWhenTheProVersionIsInstalled() throws Exception {
		// The pro package is installed with empty content; the screen is expected to notice it by
		// package name alone.
		TestSupport.install("net.lighthouse.antispy.privacyscanner13", "Privacy Scanner Pro", new byte[0]);
		OtherProductsActivity screen = openFromTheStartScreen();

		assertEquals(app().getString(R.string.otherproducts_open_privacyscanner_pro_button_deactivated), screen.proButton.getText().toString());
		assertFalse(screen.proButton.isClickable());
		// Because the button is not clickable, the dispatched touch must not start any activity.
		tap(screen.proButton);
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	/** Touches the view down and up, as a finger does. */
	private static void tap(final View view) {
		// Both events share one timestamp and the hit point (1, 1) inside the view;
		// View.performClick would call the listener even on an unclickable view, but touch
		// handling checks the clickable flag.
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		// Touch-up posts the click to the main looper, so idling runs it before the caller checks
		// for a started activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the screen from the start screen and waits for the thread it starts (InstalledAppsChecker). */
	private static OtherProductsActivity openFromTheStartScreen() throws InterruptedException {
		final StartActivity start = startApp();
		// The live threads are recorded here, so only threads started while opening the screen are
		// joined below.
		final Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		final OtherProductsActivity screen = open(start, R.id.main_otherproducts_button, OtherProductsActivity.class);
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Unnamed threads get default names starting with "Thread-"; each is awaited for at
			// most 10 seconds, and the loop continues even if one is still running.
			if (!before.contains(t) && t.getName().startsWith("Thread-")) {
				t.join(10000);
			}
		}
		// Runs whatever the finished threads posted back to the main thread, so the button state
		// is final.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}
}
