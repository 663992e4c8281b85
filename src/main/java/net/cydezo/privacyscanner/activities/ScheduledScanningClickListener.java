package net.cydezo.privacyscanner.activities;

import net.cydezo.privacyscanner.R;

/**
 * Help button of the pro-only scheduled scan.
 */
class ScheduledScanningClickListener extends HelpDialogClickListener {

	/**
	 * Supplies only the help text id; showing it is left to the base class.
	 */
	ScheduledScanningClickListener(SettingsScannerActivity activity) {
		super(activity, R.string.global_malware_description_scheduledscanning_help);
	}
}
