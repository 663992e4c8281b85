package net.cydezo.privacyscanner.activities;

import net.cydezo.privacyscanner.R;

/**
 * Help button of the pro-only phone settings check.
 */
class UnsecurePhoneSettingsClickListener extends HelpDialogClickListener {

	/**
	 * Supplies only the help text id; the base class shows it.
	 */
	UnsecurePhoneSettingsClickListener(SettingsScannerActivity activity) {
		super(activity, R.string.global_malware_description_unsecurephonesettings_help);
	}
}
