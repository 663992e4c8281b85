package net.cydezo.privacyscanner.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.state.LanguageState;

/**
 * What the tests share: starting the app as the launcher does, following a click to the screen it
 * opens, waiting for the work the screens start on new threads, and installing packages with real
 * apk files.
 */
final class TestSupport {

	private TestSupport() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Runs what threads post with runOnUiThread until the condition holds; fails after 60 seconds.
	 */
	static void waitFor(final BooleanSupplier condition) {
		// 1200 rounds of 50 ms give the 60 second limit.
		for (int i = 0; i < 1200; i++) {
			// The looper is idled before each check, so results already posted count before the
			// first sleep.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// BooleanSupplier cannot throw checked exceptions, so an interruption fails the
				// test instead.
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}

	/**
	 * Waits until the screens' wait and progress dialogs have been dismissed. Their work may end
	 * while a screen is still set up, so a result dialog can already stand above them.
	 */
	static void waitForProgressDialogs() {
		// Only progress dialogs are waited for, so result alerts may stay open for the test to
		// read.
		waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
	}

	/**
	 * Launches the app through its launcher intent and waits until the startup thread is done.
	 */
	static StartActivity startApp() {
		// Every start uses the English language state, so label text asserted in the tests is
		// English.
		LanguageState.setLanguage("EN");
		final Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		// The manifest's launcher activity must be StartActivity.
		assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
		// setup() runs create, start, resume and visible, as a real launch does.
		final StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
		waitForProgressDialogs();
		return start;
	}

	/**
	 * Clicks the view and creates the screen that the click started.
	 */
	static <T extends Activity> T open(final Activity from, final int viewId, final Class<T> screen) {
		from.findViewById(viewId).performClick();
		return openStarted(from, screen);
	}

	/**
	 * Creates the screen that the activity started last, as Android would.
	 */
	static <T extends Activity> T openStarted(final Activity from, final Class<T> screen) {
		final Intent started = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", started);
		// On a mismatch, the message names the screen that did start.
		if (!started.getComponent().getClassName().equals(screen.getName())) {
			throw new AssertionError("started " + started.getComponent().getClassName());
		}
		// The screen is built with the started intent, so its extras reach the screen.
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	/**
	 * Installs a package whose apk file holds the given classes.dex, asking for the permissions.
	 */
	static PackageInfo install(final String packageName, final String label, final byte[] dex, final String... permissions)
			throws Exception {
		// The apk is a real file in the cache directory, named after the package, so the scanner
		// can read it. Installing the same package again overwrites it.
		final File apk = new File(app().getCacheDir(), packageName + ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			// The only entry is classes.dex, holding the given bytes.
			zip.putNextEntry(new ZipEntry("classes.dex"));
			zip.write(dex);
			zip.closeEntry();
		}
		final PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.requestedPermissions = permissions;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.name = label;
		// The label is set directly, so it resolves without string resources.
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.sourceDir = apk.getAbsolutePath();
		info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
		// ScanTest relies on a second install under the same package name replacing the first.
		shadowOf(app().getPackageManager()).installPackage(info);
		return info;
	}
}
