/*
 * Robolectric tests that launch the app as the launcher does and check what the start screen
 * stores through ScanRepository, which depends on the version already saved. With no saved version
 * or an older one, "1.0" is saved along with the default scanner settings. With an equal or newer
 * one, nothing new is written, so the scanner settings read back as null. The first test also
 * follows each menu button to its screen, the help link and exit, and the last test checks that a
 * German locale hides the other-products button.
 */
package net.cydezo.privacyscanner.activities;

import static net.cydezo.privacyscanner.activities.TestSupport.app;
import static net.cydezo.privacyscanner.activities.TestSupport.open;
import static net.cydezo.privacyscanner.activities.TestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.scanner.store.ScanRepository;
import app.scanner.store.ScannerSettings;
import net.cydezo.privacyscanner.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	/**
	 * Reads back, outside the activity, what the start screen saved on the same Robolectric
	 * application.
	 */
	private final ScanRepository repository = new ScanRepository(app());

	@Test
	public void firstStartStoresVersionAndDefaultSettingsAndTheMenuOpensEachScreen() {
		StartActivity start = startApp();

		assertEquals("1.0", repository.getUpdateSettings().getVersion());
		ScannerSettings settings = repository.getScannerSettings(app());
		// On a first start the three heuristic, spy-app and antitheft switches default to on.
		assertTrue(settings.isUseHeuristics() && settings.isIncludeSpyApps() && settings.isIncludeAntitheft());
		assertEquals(false, settings.isIncludeMalwareScan());

		assertNotNull(open(start, R.id.main_start_scan_button, ScannerActivity.class));
		// Lets the scanner screen's background work and its dialogs end before the start screen is
		// clicked again.
		TestSupport.waitForProgressDialogs();
		assertNotNull(open(start, R.id.main_settings_button, SettingsActivity.class));
		assertNotNull(open(start, R.id.main_otherproducts_button, OtherProductsActivity.class));
		assertNotNull(open(start, R.id.main_about_button, AboutActivity.class));

		start.findViewById(R.id.main_help_button).performClick();
		// Help opens no app screen, so its intent is checked as a plain VIEW of the help URL.
		Intent help = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals(app().getString(R.string.helpfaq_url), help.getDataString());

		start.findViewById(R.id.main_exit_button).performClick();
		assertTrue(start.isFinishing());
	}

	@Test
	public void aStoredOlderVersionIsUpdated() {
		// "0.9" is lower than "1.0", so the start overwrites the version and, as on a first start,
		// writes settings.
		repository.saveUpdateVersion("0.9");
		startApp();
		assertEquals("1.0", repository.getUpdateSettings().getVersion());
		assertNotNull(repository.getScannerSettings(app()));
	}

	@Test
	public void theSameVersionStoresNothingNew() {
		repository.saveUpdateVersion("1.0");
		startApp();
		assertEquals("1.0", repository.getUpdateSettings().getVersion());
		// Null settings are what show that an equal version skipped the first-start writes.
		assertNull(repository.getScannerSettings(app()));
	}

	@Test
	public void aStoredNewerVersionIsKept() {
		// A newer stored version is neither lowered to "1.0" nor treated as new.
		repository.saveUpdateVersion("2.0");
		startApp();
		assertEquals("2.0", repository.getUpdateSettings().getVersion());
		assertNull(repository.getScannerSettings(app()));
	}

	@Test
	public void aStoredVersionWithFewerOrNonNumericPartsLetsTheStartFinish() {
		repository.saveUpdateVersion("1");
		startApp();
		// "1" compares as equal to "1.0", so no settings are written.
		assertNull("1 is 1.0", repository.getScannerSettings(app()));
		// A non-numeric version must not stop the startup thread, and the start still ends with
		// "1.0" stored.
		repository.updateVersion("beta");
		startApp();
		assertEquals("1.0", repository.getUpdateSettings().getVersion());
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void otherProductsIsHiddenInGermanSpeakingLocales() {
		assertEquals(View.GONE, startApp().findViewById(R.id.main_otherproducts_button).getVisibility());
	}
}
