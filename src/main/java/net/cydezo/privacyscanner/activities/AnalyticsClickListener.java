package net.cydezo.privacyscanner.activities;

import net.cydezo.privacyscanner.R;

/**
 * Help button of the analytics option.
 */
class AnalyticsClickListener extends HelpDialogClickListener {

	/**
	 * Shows the analytics help text through the shared help dialog of HelpDialogClickListener.
	 */
	AnalyticsClickListener(SettingsScannerActivity activity) {
		super(activity, R.string.global_malware_description_analytics_help);
	}
}
