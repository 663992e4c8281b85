package net.cydezo.privacyscanner.activities;

import android.view.View;

/**
 * Back button of the settings menu.
 */
class FinishSettingsClickListener implements View.OnClickListener {

	final SettingsActivity activity;

	FinishSettingsClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Ends the settings menu activity; nothing is stored or reset here.
		activity.finish();
	}

}// end class FinishSettingsClickListener
