package net.cydezo.privacyscanner.activities;

import android.view.View;

/**
 * Removes the shown entry's package from the whitelist, so later scans report it again, and closes
 * the details screen.
 */
class RemoveFromWhitelistClickListener implements View.OnClickListener {

	final WhitelistDetailsActivity activity;

	RemoveFromWhitelistClickListener(WhitelistDetailsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The package name is read from ScanResultHolder at click time, so the holder must still
		// hold the entry shown on this screen.
		activity.settingsHelper.removeFromWhitelist(ScanResultHolder.getCurrent().getPackageName());
		// The removal call returns before the screen closes.
		activity.finish();
	}

}// end class RemoveFromWhitelistClickListener
