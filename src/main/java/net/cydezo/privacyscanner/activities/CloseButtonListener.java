/*
 * Closes the AboutActivity it was built with whenever the view it is attached to is clicked.
 */
package net.cydezo.privacyscanner.activities;

import android.view.View;

class CloseButtonListener implements View.OnClickListener
{
	/** data */
	final AboutActivity activity;

	/** constructors */
	CloseButtonListener(final AboutActivity activity) {
		this.activity = activity;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(final View v) {
		this.activity.finish();
	}
}
