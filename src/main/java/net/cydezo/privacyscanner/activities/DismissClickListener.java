package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

/**
 * Closes the shared static dialog slot 15 from SettingsScannerActivity; the constructor argument
 * is unused.
 */
class DismissClickListener		implements DialogInterface.OnClickListener
{
	DismissClickListener(final RootCheckHelpClickListener rootCheckHelpClickListener) {
	}


	@Override
	public void onClick(final DialogInterface dialog, final int id) {
		// Throws if slot 15 has not been assigned yet.
		SettingsScannerActivity.extraDialog15.dismiss();
	}
}
