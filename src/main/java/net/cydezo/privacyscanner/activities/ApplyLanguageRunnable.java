package net.cydezo.privacyscanner.activities;

import android.app.ProgressDialog;

/**
 * Worker-thread part of Apply: stores the chosen language (a first row, or an update of the stored
 * one) and closes the wait dialog.
 */
class ApplyLanguageRunnable implements Runnable {

	final LanguageApplyClickListener listener;
	final ProgressDialog dialog;

	ApplyLanguageRunnable(LanguageApplyClickListener listener, ProgressDialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	public void run() {
		final String language = listener.activity.getSelectedLanguage();

		// If no setting is stored yet, the language is saved as a new setting; otherwise the
		// stored one is updated.
		if (listener.activity.settingsHelper.getLanguageSetting() == null) {
			listener.activity.settingsHelper.saveLanguage(language);
		} else {
			listener.activity.settingsHelper.updateLanguage(language);
		}

		// Dismissed directly from this worker thread, not posted to the UI thread.
		dialog.dismiss();
	}
}
