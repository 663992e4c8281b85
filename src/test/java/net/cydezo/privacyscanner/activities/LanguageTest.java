/*
 * Drives the language settings screen and the start screen under Robolectric. It checks that a
 * chosen language code is written to the ScanRepository, mirrored in LanguageState and applied as
 * the JVM default locale. These tests change process-wide state, so each instance records the
 * default locale and the LanguageState values when it is built. restoreGlobalLanguage puts them
 * back after every test, so later tests start from the same device language.
 */
package net.cydezo.privacyscanner.activities;

import static net.cydezo.privacyscanner.activities.TestSupport.app;
import static net.cydezo.privacyscanner.activities.TestSupport.open;
import static net.cydezo.privacyscanner.activities.TestSupport.openStarted;
import static net.cydezo.privacyscanner.activities.TestSupport.startApp;
import static net.cydezo.privacyscanner.activities.TestSupport.waitForProgressDialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.scanner.store.ScanRepository;
import app.state.LanguageState;
import net.cydezo.privacyscanner.R;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

	/**
	 * JUnit builds a new instance for each test, so these three fields snapshot the global
	 * language state just before each test runs.
	 */
	private final Locale deviceLocale = Locale.getDefault();
	private final String storeLanguage = LanguageState.getLanguage();
	private final boolean storeRefreshNeeded = LanguageState.isRefreshNeeded();
	private final ScanRepository repository = new ScanRepository(app());

	@After
	public void restoreGlobalLanguage() {
		Locale.setDefault(deviceLocale);
		LanguageState.setLanguage(storeLanguage);
		LanguageState.setRefreshNeeded(storeRefreshNeeded);
	}

	@Test
	public void aChosenLanguageIsStoredAndInEffectAfterApply() {
		final SettingsActivity settings = open(startApp(), R.id.main_settings_button, SettingsActivity.class);
		final SettingsLanguageActivity language = open(settings, R.id.settings_language_button, SettingsLanguageActivity.class);
		waitForProgressDialogs();
		// Nothing is saved yet, so English is expected to be the checked button.
		assertTrue(language.englishButton.isChecked());

		language.frenchButton.performClick();
		language.findViewById(R.id.settings_language_apply_button).performClick();
		waitForProgressDialogs();
		// Applying stores the upper-case code "FR" in the repository and LanguageState, sets the
		// default Locale with the lower-case "fr", and closes the screen.
		assertEquals("FR", repository.getLanguageSetting().getLanguage());
		assertEquals("fr", Locale.getDefault().getLanguage());
		assertEquals("FR", LanguageState.getLanguage());
		assertTrue(language.isFinishing());

		// The next screen must read the saved code back and show French strings, for example
		// "Appliquer" on the apply button.
		final SettingsLanguageActivity restarted = openStarted(language, SettingsLanguageActivity.class);
		waitForProgressDialogs();
		assertTrue(restarted.frenchButton.isChecked());
		assertEquals("Appliquer", ((Button) restarted.findViewById(R.id.settings_language_apply_button)).getText().toString());
	}

	@Test
	public void aStoredLanguageIsReplacedAndCancelLeavesIt() {
		// The stored "DE" must be overwritten by the applied choice, so only "PT" remains.
		repository.saveLanguage("DE");
		final SettingsLanguageActivity language = openLanguage();
		language.portugueseButton.performClick();
		language.findViewById(R.id.settings_language_apply_button).performClick();
		waitForProgressDialogs();
		assertEquals("PT", repository.getLanguageSetting().getLanguage());

		final SettingsLanguageActivity restarted = openStarted(language, SettingsLanguageActivity.class);
		waitForProgressDialogs();
		// Selecting Spanish and then cancelling must finish the screen without touching the stored
		// "PT" or LanguageState.
		restarted.spanishButton.performClick();
		restarted.findViewById(R.id.settings_language_cancel_button).performClick();
		assertTrue(restarted.isFinishing());
		assertEquals("PT", repository.getLanguageSetting().getLanguage());
		assertEquals("PT", LanguageState.getLanguage());
	}

	@Test
	public void theButtonFollowsTheSavedCodeElseTheDeviceLanguage() {
		// Italian has no button, so the fallback is English.
		Locale.setDefault(Locale.ITALIAN);
		assertTrue("unknown device language: English", openLanguage().englishButton.isChecked());

		// A saved code wins over the device locale: with "FR" saved and Spanish as the device
		// language, French is checked and Spanish is not.
		repository.saveLanguage("FR");
		Locale.setDefault(new Locale("es"));
		final SettingsLanguageActivity language = openLanguage();
		assertTrue(language.frenchButton.isChecked());
		assertFalse(language.spanishButton.isChecked());
	}

	@Test
	public void theStartScreenAppliesTheStoredLanguageOnFirstAndLaterStarts() {
		repository.saveLanguage("DE");
		// Two starts show that the stored code is applied on both the first and a later start;
		// each start finishes and relaunches StartActivity itself.
		for (int start = 0; start < 2; start++) {
			final StartActivity screen = startApp();
			assertEquals("DE", LanguageState.getLanguage());
			assertEquals("de", Locale.getDefault().getLanguage());
			assertTrue(screen.isFinishing());
			assertEquals(StartActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
		// The starts also leave version "1.0" stored in the update settings.
		assertEquals("1.0", repository.getUpdateSettings().getVersion());
	}

	private static SettingsLanguageActivity openLanguage() {
		// Builds the screen directly, without going through the start screen; waiting for progress
		// dialogs lets the loader fill the radio buttons.
		final SettingsLanguageActivity language = Robolectric.buildActivity(SettingsLanguageActivity.class).setup().get();
		waitForProgressDialogs();
		return language;
	}
}
