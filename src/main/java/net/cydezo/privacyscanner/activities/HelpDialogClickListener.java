package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;

import net.cydezo.privacyscanner.R;

/**
 * A help button of the scanner settings: shows its text in a non-cancelable dialog closed by OK.
 * Shares the static field helpDialog with the other help dialogs closed by DismissHelpDialogListener.
 */
class HelpDialogClickListener implements View.OnClickListener {

	final SettingsScannerActivity activity;
	final int textId;

	HelpDialogClickListener(SettingsScannerActivity activity, int textId) {
		this.activity = activity;
		this.textId = textId;
	}

	public void onClick(View v) {

		// The settings screen's activity field is used as the dialog's context.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity);

		// getText can return styled text; the StringBuilder turns it into a plain String.
		builder.setMessage(new StringBuilder("").append(this.activity.getText(this.textId)).toString())
				.setCancelable(false)
				.setPositiveButton(new StringBuilder("").append(this.activity.getText(R.string.global_ok)).toString(), new DismissHelpDialogListener(this));

		// The newest dialog replaces the reference in helpDialog, so DismissHelpDialogListener
		// closes the last one shown.
		SettingsScannerActivity.helpDialog = builder.create();
		SettingsScannerActivity.helpDialog.show();
	}
}
