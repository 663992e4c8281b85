package net.cydezo.privacyscanner.activities;

import android.view.View;

/**
 * Closes the whitelist details screen.
 */
class FinishWhitelistClickListener implements View.OnClickListener {

	final WhitelistDetailsActivity activity;

	FinishWhitelistClickListener(WhitelistDetailsActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Finishes without touching the whitelist, unlike RemoveFromWhitelistClickListener, which
		// removes the entry first.
		activity.finish();
	}

}// end class FinishWhitelistClickListener
