/*
 * Dialog button handler that does nothing, so a click only closes the dialog; its constructor
 * argument is ignored.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

class NoOpClickListener		implements DialogInterface.OnClickListener
{
	NoOpClickListener(final MalwareScanCheckListener malwareScanCheckListener) {
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// do nothing
	}
}
