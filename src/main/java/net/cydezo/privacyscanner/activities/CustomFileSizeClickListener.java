package net.cydezo.privacyscanner.activities;

import net.cydezo.privacyscanner.R;

/**
 * Help button of the file size limit of the malware scan.
 */
class CustomFileSizeClickListener extends HelpDialogClickListener {

	/**
	 * Shows the file size help text through the shared helpDialog of HelpDialogClickListener.
	 */
	CustomFileSizeClickListener(SettingsScannerActivity activity) {
		super(activity, R.string.global_settings_scanner_donotscanfileslargerthan_help);
	}
}
