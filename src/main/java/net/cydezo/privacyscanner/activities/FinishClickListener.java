/*
 * Dialog button handler that finishes the activity reached through the owning ScanResultUpdater's
 * activity chain, whatever button was pressed.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class FinishClickListener		implements DialogInterface.OnClickListener
{
	/** data */
	final ScanResultUpdater owner;

	/** constructors */
	FinishClickListener(final ScanResultUpdater owner) {
		this.owner = owner;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		this.owner.activity.activity.finish();
	}

}
