/*
 * Robolectric tests of the whitelist screens. Each test first writes whitelist rows straight into
 * ScanRepository with the private whitelist helper. It then opens the settings screen from the
 * start screen, the list screen from settings, and a details screen from a row's detail button.
 * The list loads on another thread, so openList polls until an adapter is set before any row is
 * read. The tests check the row and details text, the report-as-safe mail, removal from the store,
 * the alert for an empty list, and hiding the permissions section.
 */
package net.cydezo.privacyscanner.activities;

import static net.cydezo.privacyscanner.activities.TestSupport.app;
import static net.cydezo.privacyscanner.activities.TestSupport.open;
import static net.cydezo.privacyscanner.activities.TestSupport.openStarted;
import static net.cydezo.privacyscanner.activities.TestSupport.startApp;
import static net.cydezo.privacyscanner.activities.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.scanner.store.AppEntry;
import app.scanner.store.ScanRepository;
import app.scanner.store.ThreatCategory;
import net.cydezo.privacyscanner.R;

@RunWith(RobolectricTestRunner.class)
public class WhitelistTest {

	/**
	 * Writes the rows the screens will list and checks later that removal deleted them.
	 */
	private final ScanRepository repository = new ScanRepository(app());

	@Test
	public void twoWhitelistedAppsAreListedAndOneIsRemoved() {
		whitelist("com.example.findmyphone", "Find My Lost Phone", "Example Security GmbH", ThreatCategory.ANTITHEFT);
		whitelist("com.example.theftguard", "Theft Guard", "Example Anti-Theft Ltd", ThreatCategory.ANTITHEFT);
		SettingsActivity settings = open(startApp(), R.id.main_settings_button, SettingsActivity.class);

		WhitelistResultActivity list = openList(settings);
		// Both rows are listed; row 0 is the first one written here.
		assertEquals(2, list.getListAdapter().getCount());
		View row = list.getListAdapter().getView(0, null, list.getListView());
		// Each row's subject joins the name and company as "Name: …\nCompany: …".
		assertEquals("Name: Find My Lost Phone\nCompany: Example Security GmbH", ((TextView) row.findViewById(R.id.application_subject)).getText().toString());
		// A non-null background shows the stored PNG icon bytes were decoded into the row.
		assertNotNull(row.findViewById(R.id.iconImageFromApplication).getBackground());

		WhitelistDetailsActivity details = openDetails(list, 0);
		assertEquals("Find My Lost Phone", text(details, R.id.settings_whitelist_applicationdetails_text_name));
		assertEquals("com.example.findmyphone", text(details, R.id.settings_whitelist_applicationdetails_text_package));
		assertNotNull(details.findViewById(R.id.settings_whitelist_iconImageFromApplication).getBackground());

		details.findViewById(R.id.settings_whitelist_button_reportassafe).performClick();
		// Confirming the report alert posts work to the main looper, which idle() then runs so the
		// mail intent is started.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The started intent wraps the mail intent in EXTRA_INTENT, and the mail body begins with
		// the app's name and package lines.
		Intent mail = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Application: Find My Lost Phone\nPackage: com.example.findmyphone\n"));

		details.findViewById(R.id.settings_whitelist_button_remove_from_whitelist).performClick();
		// Removing finishes the details screen and deletes every whitelist row for that package.
		assertTrue(details.isFinishing());
		assertTrue(repository.getWhitelistAppsByPackage("com.example.findmyphone").isEmpty());

		// Reopening the list reloads it from the store, so a count of 1 proves the removal was
		// saved.
		list = openList(settings);
		assertEquals(1, list.getListAdapter().getCount());
		details = openDetails(list, 0);
		assertEquals("Theft Guard", text(details, R.id.settings_whitelist_applicationdetails_text_name));
		details.findViewById(R.id.settings_whitelist_applicationdetails_back_button).performClick();
		assertTrue(details.isFinishing());
	}

	@Test
	public void anEmptyWhitelistShowsTheAlertWhoseOkClosesTheScreen() {
		SettingsActivity settings = open(startApp(), R.id.main_settings_button, SettingsActivity.class);
		WhitelistResultActivity list = open(settings, R.id.settings_whitelist_button, WhitelistResultActivity.class);
		String alert = app().getString(R.string.settings_whitelist_alert_empty);
		// The empty alert comes from the loading thread, so its message is polled for rather than
		// read once.
		waitFor(() -> alert.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		AlertDialog empty = ShadowAlertDialog.getLatestAlertDialog();
		// The reduce keeps the last progress dialog shown, which is the list screen's own dialog
		// and is still showing beneath the alert.
		Dialog progress = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).reduce((first, last) -> last).get();
		assertTrue(progress.isShowing());
		assertFalse(list.isFinishing());

		// The alert's only action is its neutral OK, which must dismiss the progress dialog and
		// finish the list screen.
		empty.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
		assertTrue(list.isFinishing());
	}

	@Test
	public void storedPermissionsAreShownAndAnEntryWithoutThemHidesTheSection() {
		whitelist("com.example.none", "No Permissions", "Example Ltd", ThreatCategory.ANTITHEFT);
		// The permissions are stored in this order and are expected back in the same order, one
		// per line.
		whitelist("com.example.some", "Some App", "Example Ltd", ThreatCategory.BADPERMISSIONS, "android.permission.READ_SMS", "android.permission.CAMERA");
		SettingsActivity settings = open(startApp(), R.id.main_settings_button, SettingsActivity.class);
		WhitelistResultActivity list = openList(settings);

		// Row 1 is the second entry written, the one with permissions.
		WhitelistDetailsActivity details = openDetails(list, 1);
		assertEquals(View.VISIBLE, details.findViewById(R.id.settings_whitelist_applicationdetails_text_permissions).getVisibility());
		// Trimming drops surrounding whitespace, so only the newline-joined permissions are
		// compared.
		assertEquals("android.permission.READ_SMS\nandroid.permission.CAMERA", text(details, R.id.settings_whitelist_applicationdetails_text_permissions).trim());

		details = openDetails(list, 0);
		// With an empty permission list, both the label and the text of the permissions section
		// are hidden.
		assertEquals(View.GONE, details.findViewById(R.id.settings_whitelist_applicationdetails_label_permissions).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.settings_whitelist_applicationdetails_text_permissions).getVisibility());
	}

	/** Writes a whitelist row with a PNG icon, as whitelisting a finding does. */
	private void whitelist(final String packageName, final String name, final String company, final ThreatCategory category, final String... permissions) {
		AppEntry entry = new AppEntry();
		entry.setPackageName(packageName);
		entry.setAppName(name);
		entry.setCompany(company);
		entry.setCategory(category);
		entry.setPermissions(Arrays.asList(permissions));
		// Gives every row real PNG icon bytes, built from the default activity icon, so the icon
		// views have something to decode.
		entry.setIconBytes(SaveWhitelistEntryRunnable.toPng(app().getPackageManager().getDefaultActivityIcon()));
		repository.saveWhitelistApp(entry);
	}

	private static WhitelistResultActivity openList(final SettingsActivity settings) {
		WhitelistResultActivity list = open(settings, R.id.settings_whitelist_button, WhitelistResultActivity.class);
		// Polls until the loading thread has set the adapter, since the screen has no list before
		// then.
		waitFor(() -> list.getListAdapter() != null);
		// Once the adapter is set, the latest dialog, the loading progress dialog, must already be
		// dismissed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return list;
	}

	private static WhitelistDetailsActivity openDetails(final WhitelistResultActivity list, final int position) {
		// getView builds a fresh row for the position, and clicking its detail button starts the
		// details screen for that entry.
		list.getListAdapter().getView(position, null, list.getListView()).findViewById(R.id.settings_whitelist_result_detail_button).performClick();
		return openStarted(list, WhitelistDetailsActivity.class);
	}

	private static String text(final android.app.Activity screen, final int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
