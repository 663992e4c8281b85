/*
 * Robolectric tests of the application details screen. One test runs the whole path: it installs a
 * fake app, scans from the start screen, opens the first anti-theft row and drives each button.
 * The other tests build AppEntry values directly and put them in ScanResultHolder before starting
 * the details screen alone. They check which labels each category hides, which settings page
 * opens, that declined confirmations change nothing, and the exact body of the report e-mail.
 */
package net.cydezo.privacyscanner.activities;

import static net.cydezo.privacyscanner.activities.TestSupport.app;
import static net.cydezo.privacyscanner.activities.TestSupport.open;
import static net.cydezo.privacyscanner.activities.TestSupport.openStarted;
import static net.cydezo.privacyscanner.activities.TestSupport.startApp;
import static net.cydezo.privacyscanner.activities.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.scanner.store.AppEntry;
import app.scanner.store.ScanRepository;
import app.scanner.store.ThreatCategory;
import net.cydezo.privacyscanner.R;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

	/**
	 * Package name shared by the install, the uninstall URI, the report body and the whitelist
	 * lookup.
	 */
	private static final String PACKAGE = "com.example.findmyphone";

	/**
	 * Reads the whitelist to check what the screens stored.
	 */
	private final ScanRepository repository = new ScanRepository(app());

	@Test
	public void aScanFindingOpensItsDetailsAndEachButtonDoesItsJob() throws Exception {
		// Installs a fake package with a display name, a small byte payload as its code and one
		// permission. The scan must file it under anti-theft, because openFinding opens that
		// category.
		TestSupport.install(PACKAGE, "Find My Lost Phone", "dex\n035\0".getBytes(), "android.permission.READ_SMS");
		StartActivity start = startApp();
		ApplicationDetailsActivity details = openFinding(start);
		assertEquals("Find My Lost Phone", text(details, R.id.settings_whitelist_applicationdetails_text_name));
		// The company comes from the scan's data for this package, not from the install call.
		assertEquals("Example Security GmbH", text(details, R.id.settings_whitelist_applicationdetails_text_company));
		assertEquals(app().getString(R.string.global_malware_description_antitheft), text(details, R.id.settings_whitelist_applicationdetails_text_description));

		click(details, R.id.applicationdetails_button_uninstall, DialogInterface.BUTTON_POSITIVE);
		Intent uninstall = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:" + PACKAGE, uninstall.getDataString());

		details.findViewById(R.id.applicationdetails_button_settings).performClick();
		// For an anti-theft finding, the settings button opens the general settings page.
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(details).getNextStartedActivity().getAction());

		// Report-as-safe is visible here because an anti-theft finding is neither a spy app nor a
		// safe result.
		click(details, R.id.applicationdetails_button_reportassafe, DialogInterface.BUTTON_POSITIVE);
		Intent chooser = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Application: Find My Lost Phone\nPackage: " + PACKAGE));

		click(details, R.id.applicationdetails_button_whitelist, DialogInterface.BUTTON_POSITIVE);
		// The whitelist save runs on a worker thread, so the test polls until the confirmation
		// toast appears instead of reading the repository at once.
		waitFor(() -> app().getString(R.string.applicationdetails_whitelist_added).equals(ShadowToast.getTextOfLatestToast()));
		List whitelisted = repository.getWhitelistAppsByPackage(PACKAGE);
		assertEquals(1, whitelisted.size());
		byte[] icon = ((AppEntry) whitelisted.get(0)).getIconBytes();
		// SaveWhitelistEntryRunnable compressed the icon to PNG, so the stored bytes begin with
		// the PNG signature.
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(icon, 4));

		details.findViewById(R.id.applicationdetails_back_button).performClick();
		assertTrue(details.isFinishing());

		// the next scan leaves the whitelisted package out, and the whitelist lists it
		scan(start);
		// With its only suspicious package whitelisted, the scan's result dialog reports that
		// nothing was found.
		assertEquals(app().getString(R.string.scan_result_nothing_found), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		SettingsActivity settings = open(start, R.id.main_settings_button, SettingsActivity.class);
		WhitelistResultActivity list = open(settings, R.id.settings_whitelist_button, WhitelistResultActivity.class);
		// The whitelist screen loads behind a progress dialog, so the list is read only after that
		// dialog closes.
		TestSupport.waitForProgressDialogs();
		assertEquals(1, list.getListAdapter().getCount());
		assertEquals(PACKAGE, ((AppEntry) list.getListAdapter().getItem(0)).getPackageName());
	}

	/**
	 * Scans, opens the anti-theft result list, lays out its rows so that child 0 exists, clicks
	 * that row and returns the details activity the click started.
	 */
	private ApplicationDetailsActivity openFinding(final StartActivity start) {
		ScannerActivity scanner = scan(start);
		ResultActivity result = open(scanner, R.id.scan_result_antitheft, ResultActivity.class);
		ListView rows = result.getListView();
		// Without populateItems the ListView has no child views, and getChildAt(0) would return
		// null.
		shadowOf(rows).populateItems();
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		return openStarted(result, ApplicationDetailsActivity.class);
	}

	/**
	 * Waits for the scan's progress dialog to close, so that the result buttons hold the results.
	 */
	private static ScannerActivity scan(final StartActivity start) {
		ScannerActivity scanner = open(start, R.id.main_start_scan_button, ScannerActivity.class);
		TestSupport.waitForProgressDialogs();
		return scanner;
	}

	@Test
	public void theDetailsHideWhatTheFindingDoesNotHave() {
		// a permission finding: no short name, no recommendation, one permission a line, null skipped
		AppEntry permissions = entry(ThreatCategory.BADPERMISSIONS);
		permissions.setPermissions(Arrays.asList("android.permission.READ_SMS", null, "android.permission.CAMERA"));
		ApplicationDetailsActivity details = details(permissions);
		assertHidden(details, R.id.settings_whitelist_applicationdetails_label_malwareshortname, R.id.settings_whitelist_applicationdetails_text_malwareshortname,
				R.id.settings_whitelist_applicationdetails_label_recommendation, R.id.settings_whitelist_applicationdetails_text_recommendation);
		assertEquals("android.permission.READ_SMS\nandroid.permission.CAMERA\n", text(details, R.id.settings_whitelist_applicationdetails_text_permissions));
		// A new AppEntry's company shows as empty text.
		assertEquals("", text(details, R.id.settings_whitelist_applicationdetails_text_company));
		assertShown(details, R.id.applicationdetails_button_reportassafe);

		// a heuristic finding shows its short name ("Not available" while unset) and recommendation,
		// but no permissions when it has none
		AppEntry heuristic = entry(ThreatCategory.SPYAPPS_HEURISTIC);
		heuristic.setRecommendation("Check it");
		details = details(heuristic);
		assertEquals("Not available", text(details, R.id.settings_whitelist_applicationdetails_text_malwareshortname));
		assertEquals("Check it", text(details, R.id.settings_whitelist_applicationdetails_text_recommendation));
		assertHidden(details, R.id.settings_whitelist_applicationdetails_label_permissions, R.id.settings_whitelist_applicationdetails_text_permissions);

		// a spy app cannot be reported as safe
		assertHidden(details(entry(ThreatCategory.SPYAPPS)), R.id.applicationdetails_button_reportassafe);

		// a safe result hides company, description and recommendation, and cannot be reported
		AppEntry safe = entry(ThreatCategory.VIRUS);
		safe.setCompany("Example Ltd");
		details = details(safe);
		// The company is set yet still hidden, which shows that hiding depends on the result being
		// safe.
		assertHidden(details, R.id.settings_whitelist_applicationdetails_label_company, R.id.settings_whitelist_applicationdetails_text_company,
				R.id.settings_whitelist_applicationdetails_label_description, R.id.settings_whitelist_applicationdetails_text_description,
				R.id.settings_whitelist_applicationdetails_text_recommendation, R.id.applicationdetails_button_reportassafe);
	}

	@Test
	public void aDeviceAdministratorOpensTheSecuritySettings() {
		// A DEVICE_ADMINISTRATOR finding sends the settings button to the security settings
		// instead of the general settings page of the first test.
		ApplicationDetailsActivity details = details(entry(ThreatCategory.DEVICE_ADMINISTRATOR));
		details.findViewById(R.id.applicationdetails_button_settings).performClick();
		assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(details).getNextStartedActivity().getAction());
	}

	@Test
	public void declinedConfirmationsChangeNothing() {
		ApplicationDetailsActivity details = details(entry(ThreatCategory.ANTITHEFT));
		click(details, R.id.applicationdetails_button_uninstall, DialogInterface.BUTTON_NEGATIVE);
		click(details, R.id.applicationdetails_button_reportassafe, DialogInterface.BUTTON_NEGATIVE);
		// Negative answers start nothing, so the queue of started activities stays empty.
		assertNull(shadowOf(details).getNextStartedActivity());
		click(details, R.id.applicationdetails_button_whitelist, DialogInterface.BUTTON_NEGATIVE);
		// Declining the whitelist never shows the progress dialog, so no save starts and the
		// whitelist stays empty.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		assertTrue(repository.getWhitelistApps().isEmpty());
	}

	@Test
	public void theReportEmailFillsTheTemplateWithTheFindingsValues() {
		AppEntry finding = entry(ThreatCategory.BADPERMISSIONS);
		finding.setMalwareDescription("Too many permissions");
		finding.setPermissions(Arrays.asList("android.permission.READ_SMS", "android.permission.CAMERA"));
		ApplicationDetailsActivity details = details(finding);

		click(details, R.id.applicationdetails_button_reportassafe, DialogInterface.BUTTON_POSITIVE);
		Intent mail = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals(app().getString(R.string.applicationdetails_reportassafe_email_subject_permission), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body lists name, package, version ("Not available" when unset), type, one permission
		// a line, details and the app's version, each ending with a newline.
		assertEquals("Application: Some App\nPackage: com.example.some\nVersion: Not available\nType: badpermissions\n"
				+ "Issues: android.permission.READ_SMS\nandroid.permission.CAMERA\nDetails: Too many permissions\n"
				+ "Privacy Scanner version: 1.0\n", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Minimal finding with only category, name and package set; every other field keeps AppEntry's
	 * default.
	 */
	private static AppEntry entry(final ThreatCategory category) {
		AppEntry entry = new AppEntry();
		entry.setCategory(category);
		entry.setAppName("Some App");
		entry.setPackageName("com.example.some");
		return entry;
	}

	/**
	 * The holder is set first because onCreate reads the finding from it; setup then runs the
	 * activity through create, start and resume.
	 */
	private static ApplicationDetailsActivity details(final AppEntry entry) {
		ScanResultHolder.setCurrent(entry);
		return Robolectric.buildActivity(ApplicationDetailsActivity.class).setup().get();
	}

	/** Clicks the button and then the given button of the alert it shows. */
	private static void click(final Activity screen, final int id, final int button) {
		screen.findViewById(id).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling lets work posted to the main looper, such as a started intent or a dialog,
		// complete before the caller checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(final Activity screen, final int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Requires GONE; INVISIBLE does not pass.
	 */
	private static void assertHidden(final Activity screen, final int... ids) {
		for (int id : ids) {
			assertEquals(View.GONE, screen.findViewById(id).getVisibility());
		}
	}

	private static void assertShown(final Activity screen, final int... ids) {
		for (int id : ids) {
			assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
		}
	}
}
