package net.cydezo.privacyscanner.activities;

import android.view.View;

/**
 * Back button of the other-products screen.
 */
class FinishOtherProductsClickListener implements View.OnClickListener {

	final OtherProductsActivity activity;

	FinishOtherProductsClickListener(OtherProductsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Ends the activity. The checker thread started in onCreate is not stopped by this.
	 */
	public void onClick(View v) {
		activity.finish();
	}

}// end class FinishOtherProductsClickListener
