package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;

/**
 * Closes the root check help dialog kept in SettingsScannerActivity.rootCheckDialog; the
 * constructor argument is unused.
 */
class DismissRootCheckDialogListener		implements DialogInterface.OnClickListener
{
	/**
	 * Nothing is stored. onClick reaches the dialog only through the static field, never through
	 * its own arguments.
	 */
	DismissRootCheckDialogListener(final RootCheckHelpClickListener rootCheckHelpClickListener) {
	}


	@Override
	public void onClick(final DialogInterface dialog, final int id) {
		// Throws if rootCheckDialog has not been assigned yet.
		SettingsScannerActivity.rootCheckDialog.dismiss();
	}
}
