/*
 * Reads the stored language setting and posts a LanguageRadioSelector carrying it to the settings
 * activity's UI thread. It then dismisses the progress dialog shown during loading. The radio
 * selection itself is made by the posted runnable, not here.
 */
package net.cydezo.privacyscanner.activities;

import android.app.ProgressDialog;

import app.scanner.store.LanguageSetting;

class LanguageLoadTask		implements Runnable
{


	/** data */
	final SettingsLanguageActivity activity;

	final ProgressDialog progressDialog;


	LanguageLoadTask(final SettingsLanguageActivity activity, final ProgressDialog progressDialog) {
		this.activity = activity;


		this.progressDialog = progressDialog;
	}
	
	/** {@inheritDoc} */
	@Override
	public void run() {
	
	final LanguageSetting currentLanguageSetting = this.activity.settingsHelper.getLanguageSetting();
		
	this.activity.runOnUiThread(new LanguageRadioSelector (this, currentLanguageSetting));
	this.progressDialog.dismiss();
	
	}
}
