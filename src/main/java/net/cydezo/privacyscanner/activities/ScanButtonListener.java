/*
 * Starts ScannerActivity from the held StartActivity on each click of the attached view, through
 * StartActivity.openScanner.
 */
package net.cydezo.privacyscanner.activities;

import android.view.View;

class ScanButtonListener			 implements View.OnClickListener
{
	/** data */
	final StartActivity activity;

	/** constructors */
	ScanButtonListener(final StartActivity activity) {
		this.activity = activity;
	}


	/** {@inheritDoc} */
	@Override
	public void onClick(final View v) {
		StartActivity.openScanner(this.activity);
	}
}
