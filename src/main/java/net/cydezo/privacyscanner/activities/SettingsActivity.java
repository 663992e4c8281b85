/*
 * Settings menu screen. Each of the three menu buttons gets a SettingsMenuClickListener that
 * carries its target activity class, so one listener type opens the scanner, language or whitelist
 * settings. Back finishes this screen, which returns to the one below it.
 */
package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import net.cydezo.privacyscanner.R;

/**
 * Settings menu: scanner settings, language and whitelist, and back to the start screen.
 */
public class SettingsActivity extends Activity {

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The custom title feature must be requested before setContentView, and setFeatureInt
		// afterwards swaps in the shared title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.settings);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		setTitle(R.string.app_name);

		((Button) findViewById(R.id.settings_scanner_button)).setOnClickListener(new SettingsMenuClickListener(this, SettingsScannerActivity.class));
		((Button) findViewById(R.id.settings_language_button)).setOnClickListener(new SettingsMenuClickListener(this, SettingsLanguageActivity.class));
		((Button) findViewById(R.id.settings_whitelist_button)).setOnClickListener(new SettingsMenuClickListener(this, WhitelistResultActivity.class));
		((Button) findViewById(R.id.settings_back_button)).setOnClickListener(new FinishSettingsClickListener(this));
	}
}
