package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A settings menu button: opens the settings screen it was made for.
 */
class SettingsMenuClickListener implements View.OnClickListener {

	final SettingsActivity activity;
	/**
	 * Any Activity subclass, so the same listener class serves every menu button.
	 */
	final Class<? extends Activity> screen;

	SettingsMenuClickListener(SettingsActivity activity, Class<? extends Activity> screen) {
		this.activity = activity;
		this.screen = screen;
	}

	/**
	 * Starts the chosen screen on top of the menu; the menu itself is not finished.
	 */
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, screen));
	}

}// end class SettingsMenuClickListener
