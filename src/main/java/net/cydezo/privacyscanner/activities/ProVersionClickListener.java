package net.cydezo.privacyscanner.activities;

import android.view.View;

/**
 * Pro version button of the other-products screen: opens its store page.
 */
class ProVersionClickListener implements View.OnClickListener {

	final OtherProductsActivity activity;

	ProVersionClickListener(OtherProductsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Opens the same store page as the pro-only dialog's Buy button, both through
		// openProVersionPage.
		OtherProductsActivity.openProVersionPage(activity);
	}

}// end class ProVersionClickListener
