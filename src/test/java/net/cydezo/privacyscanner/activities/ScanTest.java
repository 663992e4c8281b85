/*
 * Runs full scans from the start screen against a faked device. It checks the per-category counts
 * in ScanState, the result buttons, the result list and the alerts. Each test installs packages
 * through TestSupport.install and writes scanner settings through store(). It then calls scan(),
 * which opens ScannerActivity and waits for its progress dialogs, so ScanState holds the finished
 * result. Options are a six-element boolean array in counts() order, and several tests reuse one
 * start screen to scan again after changing settings, data files or preferences.
 */
package net.cydezo.privacyscanner.activities;

import static net.cydezo.privacyscanner.activities.TestSupport.app;
import static net.cydezo.privacyscanner.activities.TestSupport.install;
import static net.cydezo.privacyscanner.activities.TestSupport.open;
import static net.cydezo.privacyscanner.activities.TestSupport.openStarted;
import static net.cydezo.privacyscanner.activities.TestSupport.startApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.scanner.store.AppEntry;
import app.scanner.store.ScanRepository;
import app.state.ScanState;
import net.cydezo.privacyscanner.R;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
	/**
	 * Content matched by the analytics search; filesOverTheSizeLimitAreNotSearched finds it with
	 * only one app carrying it.
	 */
	private static final String ADTRACK = "com/example/adtrack/AdTrackAnalytics adtrack_session_id";
	/**
	 * SMS and AUDIO are counted as suspicious permissions; INTERNET, added to some apps, adds
	 * nothing, as the level-1 check in the permission test shows.
	 */
	private static final String SMS = "android.permission.READ_SMS", AUDIO = "android.permission.RECORD_AUDIO";
	/** Option order of store() and counts(): heuristics, spy, analytics, permissions, anti-theft, malware. */
	private static final int[] ALL_FOUND = { 1, 2, 1, 1, 1, 1 };
	private static final boolean[] ALL = { true, true, true, true, true, true };

	private final ScanRepository repository = new ScanRepository(app());

	/**
	 * One app for each category, a famous app with suspicious permissions, a running process of a
	 * known spy app that is not installed, and a device administrator.
	 */
	private static void device() throws Exception {
		install("com.example.spyphone", "Spy Phone", bytes("plain"));
		install("com.example.findmyphone", "Finder", bytes("plain"));
		install("com.example.game", "Game", bytes(EICAR));
		install("com.example.news", "News", bytes(ADTRACK));
		// Torch and WhatsApp carry the same two suspicious permissions; only one is counted,
		// because store() excludes famous apps by default.
		install("com.example.torch", "Torch", bytes("plain"), SMS, AUDIO, "android.permission.INTERNET");
		install("com.whatsapp", "WhatsApp", bytes("plain"), SMS, AUDIO);
		install("com.example.admin", "Admin", bytes("plain"));
		final ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		// The name has a ":remote" suffix, yet whitelisting "com.example.smstracker" removes it
		// from the spy count, so the part before the colon is what gets matched.
		process.processName = "com.example.smstracker:remote";
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
		// Marks the Admin package as an active device administrator.
		shadowOf((DevicePolicyManager) app().getSystemService(Context.DEVICE_POLICY_SERVICE))
				.setActiveAdmin(new ComponentName("com.example.admin", "com.example.admin.Receiver"));
	}

	private static byte[] bytes(final String text) {
		// ISO-8859-1 maps each char below 256 to exactly one byte, so the installed content has
		// exactly the string's characters, with no multi-byte expansion.
		return text.getBytes(StandardCharsets.ISO_8859_1);
	}

	/** Stores the six options in counts() order, the permission level and the size level; famous apps excluded. */
	private void store(final boolean[] on, final int permissionLevel, final int sizeLevel) {
		store(on, permissionLevel, true, sizeLevel);
	}

	private void store(final boolean[] on, final int permissionLevel, final boolean excludeFamous, final int sizeLevel) {
		// Saves on first use and updates afterwards, so one test can call store() repeatedly to
		// change settings between scans.
		if (repository.getScannerSettings(app()) == null) {
			repository.saveScannerSettings(on[0], on[1], on[2], on[3], permissionLevel, excludeFamous, on[4], on[5], sizeLevel);
		} else {
			repository.updateScannerSettings(on[0], on[1], on[2], on[3], permissionLevel, excludeFamous, on[4], on[5], sizeLevel);
		}
	}

	private static ScannerActivity scan(final StartActivity start) {
		final ScannerActivity scanner = open(start, R.id.main_start_scan_button, ScannerActivity.class);
		TestSupport.waitForProgressDialogs();
		return scanner;
	}

	private static int[] counts() {
		return new int[] { ScanState.getHeuristicApps().size(), ScanState.getSpywareApps().size(),
				ScanState.getAnalyticsApps().size(), ScanState.getPermissionApps().size(),
				ScanState.getAntiTheftApps().size(), ScanState.getMalwareApps().size() };
	}

	private static String text(final ScannerActivity scanner, final int id) {
		final Button button = scanner.findViewById(id);
		// Appends " (disabled)" when the button is off, so one string comparison checks both the
		// label and the enabled state.
		return button.getText() + (button.isEnabled() ? "" : " (disabled)");
	}

	/** Presses OK on the alert shown last and tells its message. */
	private static String confirmAlert(final ScannerActivity scanner) {
		final AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		final String message = shadowOf(alert).getMessage().toString();
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Every alert checked through this helper must close the scanner screen once OK is
		// pressed.
		assertTrue(scanner.isFinishing());
		return message;
	}

	@Test
	public void startScanShowsTheCountsAndACategoryListsItsFindings() throws Exception {
		device();
		// Permission level 1 and size level 1 are the settings under which ALL_FOUND holds.
		store(ALL, 1, 1);
		final ScannerActivity scanner = scan(startApp());

		assertEquals("Spy apps: 2", text(scanner, R.id.scan_result_spyware));
		assertEquals("Heuristic findings: 1", text(scanner, R.id.scan_result_heuristic));
		assertEquals("Analytics: 1", text(scanner, R.id.scan_result_analytics));
		assertEquals("Suspicious permissions: 1", text(scanner, R.id.scan_result_permissions));
		assertEquals("Anti-theft apps: 1", text(scanner, R.id.scan_result_antitheft));
		assertEquals("Malware: 1", text(scanner, R.id.scan_result_malware));

		// The spy category lists both findings, first the installed app and then the running
		// process, each with name and company lines.
		final ResultActivity result = open(scanner, R.id.scan_result_spyware, ResultActivity.class);
		final ListView list = result.getListView();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Name: Spy Phone\nCompany: Example Surveillance Ltd",
				((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.application_subject)).getText().toString());
		assertEquals("Name: SMS Tracker\nCompany: Example Tracking Inc",
				((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.application_subject)).getText().toString());

		// Clicking row 1 hands that row's item to ScanResultHolder before
		// ApplicationDetailsActivity is started.
		shadowOf(list).performItemClick(1);
		assertSame(list.getAdapter().getItem(1), ScanResultHolder.getCurrent());
		openStarted(result, ApplicationDetailsActivity.class);
	}

	@Test
	public void eachOptionAloneFindsOnlyItsCategory() throws Exception {
		device();
		final StartActivity start = startApp();
		// Each pass turns on exactly one option; the expected array is zero except at that option,
		// which takes its ALL_FOUND count, so option 1 expects {0, 2, 0, 0, 0, 0}.
		for (int option = 0; option < 6; option++) {
			final boolean[] on = new boolean[6];
			on[option] = true;
			store(on, 1, 1);
			final int[] expected = new int[6];
			expected[option] = ALL_FOUND[option];
			// Scanning again from the same start screen must replace earlier counts, or the zero
			// entries would fail.
			scan(start);
			assertArrayEquals("option " + option, expected, counts());
		}
	}

	@Test
	public void whitelistedAppsAreSkippedAndSystemAppsWhenExcluded() throws Exception {
		device();
		// Reinstalls Finder with FLAG_SYSTEM so it is a system app.
		final PackageInfo finder = install("com.example.findmyphone", "Finder", bytes("plain"));
		finder.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
		shadowOf(app().getPackageManager()).installPackage(finder);
		// Whitelists both spy findings by package name, each with a one-byte icon.
		for (final String packageName : new String[] { "com.example.spyphone", "com.example.smstracker" }) {
			final AppEntry entry = new AppEntry();
			entry.setPackageName(packageName);
			entry.setIconBytes(new byte[1]);
			repository.saveWhitelistApp(entry);
		}
		store(ALL, 1, 1);
		final StartActivity start = startApp();

		scan(start);
		// Spy drops to 0 through the whitelist, and anti-theft drops to 0 because the system app
		// Finder is excluded by default.
		assertArrayEquals(new int[] { 1, 0, 1, 1, 0, 1 }, counts());

		// The scan reads the system-app exclusion from default shared preferences under
		// "isExcludeSystemApps"; turning it off brings Finder back into anti-theft while the
		// whitelist still removes the spy apps.
		PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("isExcludeSystemApps", false).commit();
		final ScannerActivity scanner = scan(start);
		assertArrayEquals(new int[] { 1, 0, 1, 1, 1, 1 }, counts());
		assertEquals("Spy apps: 0 (disabled)", text(scanner, R.id.scan_result_spyware));
	}

	@Test
	public void permissionAppsNeedMoreSuspiciousPermissionsThanTheLevelAndFamousAppsCountWhenNotExcluded() throws Exception {
		// One has a single suspicious permission, because INTERNET is not counted; Two and
		// WhatsApp have two each.
		install("com.example.one", "One", bytes("plain"), SMS, "android.permission.INTERNET");
		install("com.example.two", "Two", bytes("plain"), SMS, AUDIO);
		install("com.whatsapp", "WhatsApp", bytes("plain"), SMS, AUDIO);
		store(ALL, 1, 1);
		final StartActivity start = startApp();

		scan(start);
		// At level 1 an app needs more than one suspicious permission, and the famous WhatsApp is
		// excluded, which leaves only Two.
		assertEquals(1, ScanState.getPermissionApps().size());
		final AppEntry two = (AppEntry) ScanState.getPermissionApps().get(0);
		assertEquals("com.example.two", two.getPackageName());
		assertEquals(Arrays.asList(SMS, AUDIO), two.getPermissions());

		// Level 0 counts One and Two, giving 2; level 1 with famous apps included counts Two and
		// WhatsApp, giving 2; at level 2 no app has more than two, giving 0.
		store(ALL, 0, 1);
		scan(start);
		assertEquals(2, ScanState.getPermissionApps().size());
		store(ALL, 1, false, 1);
		scan(start);
		assertEquals(2, ScanState.getPermissionApps().size());
		store(ALL, 2, 1);
		scan(start);
		assertEquals(0, ScanState.getPermissionApps().size());
	}

	@Test
	public void filesOverTheSizeLimitAreNotSearched() throws Exception {
		// 1536 * 1024 single-byte characters give 1,572,864 bytes before ADTRACK, so the file is
		// about 1.5 MiB: too big at size level 0, within the limit at size level 1.
		final char[] padding = new char[1536 * 1024];
		Arrays.fill(padding, 'x');
		install("com.example.big", "Big", bytes(new String(padding) + ADTRACK));
		store(ALL, 1, 0);
		final StartActivity start = startApp();

		scan(start);
		assertEquals(0, ScanState.getAnalyticsApps().size());
		store(ALL, 1, 1);
		scan(start);
		assertEquals(1, ScanState.getAnalyticsApps().size());
	}

	@Test
	public void unreadableSignatureDataGivesTheManipulatedAlertAndOtherFailuresTheScanError() throws Exception {
		device();
		store(ALL, 1, 1);
		// Writing signatures_string.txt into the files directory changes the outcome, so the scan
		// reads that copy; a malformed line must end the scan with the manipulated-database alert.
		Files.write(new File(app().getFilesDir(), "signatures_string.txt").toPath(), bytes("broken\n"));
		final StartActivity start = startApp();
		assertEquals(app().getString(R.string.signature_database_manipulated_info), confirmAlert(scan(start)));

		// Once knownapps.txt is also replaced by a single line, the expected alert is the general
		// scan error instead.
		Files.write(new File(app().getFilesDir(), "knownapps.txt").toPath(), bytes("com.example.spyphone\n"));
		assertEquals(app().getString(R.string.scan_result_error), confirmAlert(scan(start)));
	}

	@Test
	public void blankLinesInTheSignatureDataAreSkipped() throws Exception {
		device();
		store(ALL, 1, 1);
		for (final String name : new String[] { "signatures_hash.txt", "signatures_string.txt" }) {
			// Copies each bundled asset unchanged into the files directory, wrapped in one leading
			// and two trailing blank lines, so any change in findings would come from blank-line
			// handling.
			final String data = new String(app().getAssets().open(name).readAllBytes(), StandardCharsets.ISO_8859_1);
			Files.write(new File(app().getFilesDir(), name).toPath(), bytes("\n" + data + "\n\n"));
		}
		final ScannerActivity scanner = scan(startApp());
		assertEquals("Analytics: 1", text(scanner, R.id.scan_result_analytics));
		assertEquals("Malware: 1", text(scanner, R.id.scan_result_malware));
	}

	@Test
	public void aDeviceWithoutFindingsSaysNothingFound() throws Exception {
		install("com.example.plain", "Plain", bytes("plain"), SMS);
		store(ALL, 1, 1);
		final ScannerActivity scanner = scan(startApp());
		// A single suspicious permission at level 1 finds nothing, so the alert says so and OK
		// closes the screen; the result back button is not shown.
		assertEquals(app().getString(R.string.scan_result_nothing_found), confirmAlert(scanner));
		assertFalse(scanner.findViewById(R.id.scan_result_back_button).isShown());
	}
}
