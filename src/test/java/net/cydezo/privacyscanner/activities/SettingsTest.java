/*
 * Exercises the scanner settings screen reached through the settings screen. It covers saving
 * changed options, the unsaved-changes prompt on Back, the pro-only checkboxes and the help
 * buttons. openScanner waits for the progress dialogs, so the widgets hold stored or default
 * values before a test reads them. Dialogs are inspected through ShadowAlertDialog, and each
 * button press is followed by idling the main looper so its handler has run. Saved values are
 * checked by reopening the screen and directly in the ScanRepository or the default shared
 * preferences.
 */
package net.cydezo.privacyscanner.activities;

import static net.cydezo.privacyscanner.activities.TestSupport.app;
import static net.cydezo.privacyscanner.activities.TestSupport.open;
import static net.cydezo.privacyscanner.activities.TestSupport.startApp;
import static net.cydezo.privacyscanner.activities.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.scanner.store.ScanRepository;
import app.scanner.store.ScannerSettings;
import net.cydezo.privacyscanner.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * The five options that cannot be switched on here; in German locales the same boxes are
	 * hidden instead.
	 */
	private static final int[] PRO_ONLY = { R.id.settingsscanner_include_unsecurephonesettings_checkbox,
			R.id.settingsscanner_enable_scheduled_background_scanning_checkbox, R.id.settingsscanner_include_appsmovement_checkbox,
			R.id.settingsscanner_include_rootcheck_checkbox, R.id.settingsscanner_include_non_playstore_sourced_installation };

	private final ScanRepository repository = new ScanRepository(app());

	@Test
	public void changedOptionsAreSavedAndShownWhenTheScreenIsOpenedAgain() {
		final SettingsActivity settings = open(startApp(), R.id.main_settings_button, SettingsActivity.class);
		final SettingsScannerActivity scanner = openScanner(settings);
		// The defaults with nothing saved are heuristics on, malware off and permission level at
		// position 5.
		assertTrue(scanner.useHeuristicsCheckbox.isChecked());
		assertFalse(scanner.includeMalwareScanCheckbox.isChecked());
		assertEquals(5, scanner.permissionsLevelSpinner.getSelectedItemPosition());

		scanner.useHeuristicsCheckbox.performClick();
		scanner.excludeSystemAppsCheckbox.performClick();
		// Turning on the malware scan first shows an info alert about scan duration, which must be
		// dismissed before continuing.
		scanner.includeMalwareScanCheckbox.performClick();
		assertEquals(app().getString(R.string.global_malware_scan_duration_info), latestMessage());
		clickAndIdle(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		scanner.permissionsLevelSpinner.setSelection(2);
		// Size position 10 is stored as 100 MiB, that is 104,857,600 bytes, as checked below.
		scanner.largeFileSizeSpinner.setSelection(10);
		scanner.findViewById(R.id.settingsscanner_save_button).performClick();
		TestSupport.waitForProgressDialogs();
		// After a save, Back closes without a prompt, so back() returns null.
		assertNull("saved, so no prompt", back(scanner));

		final SettingsScannerActivity again = openScanner(settings);
		assertFalse(again.useHeuristicsCheckbox.isChecked());
		assertFalse(again.excludeSystemAppsCheckbox.isChecked());
		assertTrue(again.includeMalwareScanCheckbox.isChecked() && again.includeSpyAppsCheckbox.isChecked());
		assertEquals(2, again.permissionsLevelSpinner.getSelectedItemPosition());
		assertEquals(10, again.largeFileSizeSpinner.getSelectedItemPosition());
		assertEquals(100L * 1024 * 1024, repository.getScannerSettings(app()).getDoNotScanFileSizeBytes());
		// The exclude-system-apps choice is also written to default shared preferences, which the
		// scan reads; it is false here because the box was unticked.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("isExcludeSystemApps", true));

		// The whitelist button only starts WhitelistResultActivity; the settings screen stays open
		// until its own back button finishes it.
		settings.findViewById(R.id.settings_whitelist_button).performClick();
		assertEquals(WhitelistResultActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		settings.findViewById(R.id.settings_back_button).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void leavingWithUnsavedChangesAsksAndNoStaysYesDiscards() {
		final SettingsScannerActivity scanner = openScanner(open(startApp(), R.id.main_settings_button, SettingsActivity.class));
		// Changing only the size spinner is enough to count as an unsaved change.
		scanner.largeFileSizeSpinner.setSelection(4);
		AlertDialog prompt = back(scanner);
		assertNotNull(prompt);
		assertEquals(app().getString(R.string.settings_cancel_without_saving), shadowOf(prompt).getMessage().toString());
		// The negative button dismisses the prompt and keeps the screen open with the edits.
		clickAndIdle(prompt, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(prompt.isShowing());
		assertFalse(scanner.isFinishing());

		scanner.largeFileSizeSpinner.setSelection(1);
		scanner.includeSpyAppsCheckbox.performClick();
		prompt = back(scanner);
		// The positive button closes the screen; the repository then holds spy apps on and size
		// level 1.
		clickAndIdle(prompt, DialogInterface.BUTTON_POSITIVE);
		assertTrue(scanner.isFinishing());
		final ScannerSettings stored = repository.getScannerSettings(app());
		assertTrue(stored.isIncludeSpyApps());
		assertEquals(1, stored.getCustomDoNotScanFilesLargerLevel());
	}

	@Test
	public void leavingUnchangedDefaultsClosesWithoutAsking() {
		// With only an update version stored, no scanner settings exist, so the screen shows
		// defaults and Back closes without asking.
		repository.saveUpdateVersion("1.0");
		final SettingsScannerActivity scanner = openScanner(open(startApp(), R.id.main_settings_button, SettingsActivity.class));
		assertNull(repository.getScannerSettings(app()));
		assertTrue(scanner.useHeuristicsCheckbox.isChecked() && scanner.excludeSystemAppsCheckbox.isChecked());
		assertFalse(scanner.includeMalwareScanCheckbox.isChecked());
		assertNull(back(scanner));
		assertTrue(scanner.isFinishing());
	}

	@Test
	public void proOnlyOptionsStayUncheckedAndBuyOnlyOpensTheStorePage() {
		final SettingsScannerActivity scanner = openScanner(open(startApp(), R.id.main_settings_button, SettingsActivity.class));
		for (final int id : PRO_ONLY) {
			final CheckBox box = (CheckBox) scanner.findViewById(id);
			assertEquals(View.VISIBLE, box.getVisibility());
			// Clicking must not tick the box; the pro-only alert appears instead, and its positive
			// button just dismisses it.
			box.performClick();
			assertFalse(box.isChecked());
			assertEquals(app().getString(R.string.global_settings_only_available_in_pro_version), latestMessage());
			clickAndIdle(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
			assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		}
		final CheckBox rootCheck = (CheckBox) scanner.findViewById(R.id.settingsscanner_include_rootcheck_checkbox);
		rootCheck.performClick();
		// The negative button of the same alert opens the pro store page, and the box still stays
		// unticked.
		clickAndIdle(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		final Intent buy = shadowOf(scanner).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals(app().getString(R.string.pro_version_store_url), buy.getDataString());
		assertFalse(rootCheck.isChecked());
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void proOnlyOptionsAreHiddenInGermanSpeakingLocales() {
		final SettingsScannerActivity scanner = openScanner(open(startApp(), R.id.main_settings_button, SettingsActivity.class));
		for (final int id : PRO_ONLY) {
			assertEquals(View.GONE, scanner.findViewById(id).getVisibility());
		}
	}

	@Test
	public void everyHelpButtonShowsItsText() {
		final SettingsScannerActivity scanner = openScanner(open(startApp(), R.id.main_settings_button, SettingsActivity.class));
		final int[][] helps = { { R.id.settingsscanner_include_heuristics_help, R.string.global_malware_description_deviceadmin_help },
				{ R.id.settingsscanner_include_spyapps_help, R.string.global_malware_description_spyapps },
				{ R.id.settingsscanner_include_antitheft_help, R.string.global_malware_description_antitheft },
				{ R.id.settingsscanner_include_analytics_help, R.string.global_malware_description_analytics_help },
				{ R.id.settingsscanner_scanfor_permissions_help, R.string.global_malware_description_suspicious_permissions },
				{ R.id.settingsscanner_custom_permissions_level_help, R.string.global_settings_scanner_set_custom_permissions_level },
				{ R.id.settingsscanner_exclude_famousapps_help, R.string.global_exclude_famousapps_description },
				{ R.id.settingsscanner_exclude_systemapps_help, R.string.global_exclude_systemapps_description },
				{ R.id.settingsscanner_include_malwarescan_help, R.string.global_malware_description_malwarescan_help },
				{ R.id.settingsscanner_custom_donotscanfileslargerthan_level_help, R.string.global_settings_scanner_donotscanfileslargerthan_help },
				{ R.id.settingsscanner_include_unsecurephonesettings_help, R.string.global_malware_description_unsecurephonesettings_help },
				{ R.id.settingsscanner_enable_scheduled_background_scanning_help, R.string.global_malware_description_scheduledscanning_help },
				{ R.id.settingsscanner_include_appsmovement_help, R.string.global_malware_description_appsmovement },
				{ R.id.settingsscanner_include_rootcheck_help, R.string.global_malware_description_rootcheck_help },
				{ R.id.settingsscanner_include_non_playstore_sourced_installation_help,
						R.string.global_malware_description_installation_sourced_non_googleplaystore_help } };
		for (final int[] help : helps) {
			scanner.findViewById(help[0]).performClick();
			// endsWith allows text before the help string; only the end of the message must match.
			assertTrue(latestMessage().endsWith(app().getString(help[1])));
			final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			clickAndIdle(dialog, DialogInterface.BUTTON_POSITIVE);
			assertFalse(dialog.isShowing());
		}
	}

	/** Opens the scanner settings and waits until the loader has filled the widgets. */
	private static SettingsScannerActivity openScanner(final SettingsActivity settings) {
		final SettingsScannerActivity scanner = open(settings, R.id.settings_scanner_button, SettingsScannerActivity.class);
		TestSupport.waitForProgressDialogs();
		return scanner;
	}

	/** Presses Back and waits for the check: returns the discard prompt, or null when the screen closed. */
	private static AlertDialog back(final SettingsScannerActivity scanner) {
		// Clears the static field first, so a prompt left by an earlier call is not taken for this
		// one.
		SettingsScannerActivity.cancelWithoutSavingDialog = null;
		scanner.findViewById(R.id.settingsscanner_back_button).performClick();
		// The unsaved-changes check may finish later, so this waits until either the screen is
		// finishing or a prompt has been stored.
		waitFor(() -> scanner.isFinishing() || SettingsScannerActivity.cancelWithoutSavingDialog != null);
		return SettingsScannerActivity.cancelWithoutSavingDialog;
	}

	private static void clickAndIdle(final AlertDialog dialog, final int button) {
		dialog.getButton(button).performClick();
		// Dialog button handlers can post to the main looper; idling runs them before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String latestMessage() {
		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dismissed dialog would still be the latest one, so this makes sure a new alert is
		// actually showing.
		assertTrue(dialog.isShowing());
		return shadowOf(dialog).getMessage().toString();
	}
}
