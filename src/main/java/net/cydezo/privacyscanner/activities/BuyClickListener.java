package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

/**
 * Buy button of the pro-only dialog: opens the pro version's store page. Nothing is bought or
 * unlocked here.
 */
class BuyClickListener implements DialogInterface.OnClickListener {

	final SettingsScannerActivity activity;

	BuyClickListener(SettingsScannerActivity activity) {
		this.activity = activity;
	}

	/**
	 * Both arguments are ignored; the store page is opened from the settings activity held here.
	 */
	public void onClick(DialogInterface dialog, int which) {
		OtherProductsActivity.openProVersionPage(this.activity);
	}
}
