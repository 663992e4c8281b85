/*
 * Language screen. onCreate binds five radio buttons, wires Apply and Cancel, then shows a
 * cancelable wait dialog while LanguageLoadTask runs on a worker thread. getSelectedLanguage maps
 * the checked button to a two-letter code, which ApplyLanguageRunnable stores through
 * settingsHelper as a first row or as an update of the existing one.
 */
package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import app.scanner.store.ScanRepository;
import net.cydezo.privacyscanner.R;

/**
 * Language screen: one radio button a language; Apply stores and applies the choice, Cancel leaves.
 */
public class SettingsLanguageActivity extends Activity {

	/**
	 * Repository the worker runnables use to read and store the language setting.
	 */
	ScanRepository settingsHelper;
	SettingsLanguageActivity activity;

	RadioButton germanButton;
	RadioButton englishButton;
	RadioButton spanishButton;
	RadioButton frenchButton;
	RadioButton portugueseButton;

	/**
	 * The code stored for the checked button; English when none is checked.
	 */
	String getSelectedLanguage() {
		// Buttons are tested in a fixed order, so if several were checked the earliest branch
		// wins. English has no branch of its own, so a checked English button and no checked
		// button both give EN.
		if (germanButton.isChecked()) {
			return "DE";
		} else if (spanishButton.isChecked()) {
			return "ES";
		} else if (frenchButton.isChecked()) {
			return "FR";
		} else if (portugueseButton.isChecked()) {
			return "PT";
		}
		return "EN";
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.activity = this;
		this.settingsHelper = new ScanRepository(this);

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.settingslanguage);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		setTitle(R.string.app_name);

		this.germanButton = (RadioButton) findViewById(R.id.settings_language_german);
		this.englishButton = (RadioButton) findViewById(R.id.settings_language_english);
		this.spanishButton = (RadioButton) findViewById(R.id.settings_language_spanish);
		this.frenchButton = (RadioButton) findViewById(R.id.settings_language_french);
		this.portugueseButton = (RadioButton) findViewById(R.id.settings_language_portuguese);

		((Button) findViewById(R.id.settings_language_apply_button)).setOnClickListener(new LanguageApplyClickListener(this));
		((Button) findViewById(R.id.settings_language_cancel_button)).setOnClickListener(new LanguageCancelClickListener(this));

		// The wait dialog has an empty title, is indeterminate and cancelable, and canceling goes
		// to LanguageDialogCancelListener.
		final ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.waitscreen_title), true, true,
				new LanguageDialogCancelListener(this));

		new Thread(new LanguageLoadTask(this, dialog)).start();
	}
}
