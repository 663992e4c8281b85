/*
 * Click handler that passes its StartActivity to StartActivity.openSettings, opening the settings
 * screen regardless of which view was clicked.
 */
package net.cydezo.privacyscanner.activities;

import android.view.View;

class SettingsButtonListener implements View.OnClickListener {
	
	final StartActivity startActivity;
	
	SettingsButtonListener(StartActivity startActivity) {
		this.startActivity = startActivity;	
	}

	public void onClick(View v) {
		StartActivity.openSettings( startActivity );			
	}	
}// end class SettingsButtonListener
