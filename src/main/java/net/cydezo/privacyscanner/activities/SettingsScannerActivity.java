/*
 * Settings screen for the scan options. onCreate looks up the checkboxes, spinners and help
 * buttons, shows extra option rows only outside German-speaking locales, and finally reads the
 * stored settings on a background thread behind a cancelable progress dialog. The dialog
 * references are static, so they belong to the class rather than to one instance. Leaving goes
 * through the overridden finish, which starts a LoadSettingsRunnable instead of ending the
 * activity; closeActivity is the call that really ends it.
 */
package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

import app.scanner.store.ScanRepository;
import app.scanner.store.ScannerSettings;
import net.cydezo.privacyscanner.R;

public class SettingsScannerActivity	extends Activity
{

// static data
	static AlertDialog spywareDialog;
	/**
	 * Being static, each dialog reference is shared by every instance of this activity and
	 * outlives any single one of them.
	 */
	static AlertDialog heuristicDialog;
	static AlertDialog helpDialog;
	static AlertDialog permissionLevelDialog;
	static AlertDialog systemAppsDialog;
	static AlertDialog proOnlyDialog;
	static AlertDialog appsMovementDialog;
	static AlertDialog rootCheckDialog;
	static AlertDialog antiTheftDialog;
	static AlertDialog installSourceDialog;
	static AlertDialog famousAppsDialog;
	static AlertDialog cancelWithoutSavingDialog;


	/** data */
    ScanRepository settingsHelper;

	/**
	 * Set to this in onCreate; loadSettings uses it for the base context and buildProOnlyDialog
	 * uses it as the dialog's context.
	 */
	SettingsScannerActivity activity;

	/**
	 * Package-visible controls, unlike the private ones, can be reached by other classes in this
	 * package; each stays null until onCreate assigns it.
	 */
	CheckBox useHeuristicsCheckbox;
	CheckBox scanPermissionsCheckbox;
	CheckBox includeSpyAppsCheckbox;
	CheckBox includeAnalyticsCheckbox;
	private CheckBox includeUnsecurePhoneSettingsCheckbox;
	private CheckBox scheduledScanCheckbox;
	CheckBox excludeFamousAppsCheckbox; 
	CheckBox includeAntiTheftCheckbox;
	CheckBox includeMalwareScanCheckbox;
	CheckBox excludeSystemAppsCheckbox;
	/**
	 * Both spinners are looked up in onCreate but neither gets a listener there.
	 */
	Spinner permissionsLevelSpinner;
	Spinner largeFileSizeSpinner;
	private CheckBox appsMovementCheckbox;
	private CheckBox rootCheckCheckbox;
	private CheckBox nonPlayStoreInstallCheckbox;
	
	private Button saveButton;
	private Button backButton;
	
	
	private Button includeSpyAppsHelpButton;
	private Button scanPermissionsHelpButton;
	private Button useHeuristicsHelpButton;	
	/**
	 * Assigned only in onCreate's non-German branch, like the scheduled scan, apps movement, root
	 * check and install source help buttons; in German-speaking locales these five stay null.
	 */
	private Button unsecurePhoneSettingsHelpButton;
	private Button scheduledScanHelpButton;
	private Button includeAnalyticsHelpButton;
	private Button permissionsLevelHelpButton;

	private Button systemAppsHelpButton;
	private Button largeFileSizeHelpButton;
	private Button appsMovementHelpButton;
	private Button rootCheckHelpButton;
	private Button nonPlayStoreInstallHelpButton;
	
	
	private Button famousAppsHelpButton;
	private Button antiTheftHelpButton;
	private Button malwareScanHelpButton;

	
	
	/**
	 * Reads stored settings; when none are stored yet, returns the defaults that the loader shows:
	 * the main scan options switched on, the malware scan off. Never returns null.
	 */
	static ScannerSettings loadSettings(final SettingsScannerActivity settingsActivity) {
		// A null result means nothing is stored yet and is handled by the branch below.
		ScannerSettings currentSettings = settingsActivity.settingsHelper.getScannerSettings(settingsActivity.activity.getBaseContext());

		// Only these eight options are set; every other field keeps its ScannerSettings starting
		// value, and the defaults are not saved here, so each call builds them again until
		// something stores settings.
		if (currentSettings == null) {
			currentSettings = new ScannerSettings();
			currentSettings.setUseHeuristics (true); 
			currentSettings.setIncludeSpyApps (true);
			currentSettings.setIncludeAnalytics (true);
			currentSettings.setIncludePermissions (true);
			currentSettings.setExcludeFamousApps (true);
			currentSettings.setIncludeAntitheft (true);
			currentSettings.setIncludeMalwareScan (false); 
			currentSettings.setExcludeSystemApps (true);
		}
		return currentSettings;
	}	

	

	/**
	 * Returns a builder rather than a dialog, so the caller decides when to create and show it.
	 * The dialog cannot be cancelled with the back key, so one of its two buttons must close it:
	 * OK goes to DismissProOnlyDialogListener and Buy to BuyClickListener.
	 */
	static AlertDialog.Builder buildProOnlyDialog(final SettingsScannerActivity settingsActivity) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity.activity);
		// Appending the CharSequence from getText to an empty builder and calling toString turns
		// possibly styled resource text into a plain String.
		final String proOnlyText = new StringBuilder("") //$NON-NLS-1$
				.append(settingsActivity.getText(R.string.global_settings_only_available_in_pro_version)).toString();
		
		final String okText = new StringBuilder("") //$NON-NLS-1$
				.append(settingsActivity.getText(R.string.global_ok)).toString();
		
		final String buyText = new StringBuilder("") //$NON-NLS-1$
				.append(settingsActivity.getText(R.string.global_buy)).toString();
	
		
		
		builder.setMessage(proOnlyText)
				.setCancelable(false)
				.setPositiveButton(okText,
						new DismissProOnlyDialogListener(settingsActivity))
				.setNegativeButton(buyText,
						new BuyClickListener(settingsActivity));

		return builder;
	}
	

	
	    /**
	     * Order matters: window features first, then views and listeners, and only at the end the
	     * background load of stored settings.
	     */
	    @Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		
		this.activity = this;		
		this.settingsHelper = new ScanRepository(this);
		// requestWindowFeature has to run before setContentView and setFeatureInt after it,
		// otherwise the custom title layout is not applied.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.settingsscanner);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);
		setTitle(R.string.app_name);

		this.useHeuristicsCheckbox = (CheckBox) findViewById(R.id.settingsscanner_use_heuristics_checkbox);
		this.includeSpyAppsCheckbox = (CheckBox) findViewById(R.id.settingsscanner_include_spyapps_checkbox);
		this.includeAnalyticsCheckbox = (CheckBox) findViewById(R.id.settingsscanner_include_analytics_checkbox);
		this.scanPermissionsCheckbox = (CheckBox) findViewById(R.id.settingsscanner_scanfor_permissions_checkbox);
		this.includeUnsecurePhoneSettingsCheckbox = (CheckBox) findViewById(R.id.settingsscanner_include_unsecurephonesettings_checkbox);
		this.scheduledScanCheckbox = (CheckBox) findViewById(R.id.settingsscanner_enable_scheduled_background_scanning_checkbox);
		this.permissionsLevelSpinner = (Spinner) findViewById(R.id.settingsscanner_custom_permissions_level_spinner);
		this.excludeFamousAppsCheckbox = (CheckBox) findViewById(R.id.settingsscanner_exclude_famousapps_checkbox);
		this.includeAntiTheftCheckbox = (CheckBox) findViewById(R.id.settingsscanner_include_antitheft_checkbox);
		this.includeMalwareScanCheckbox = (CheckBox) findViewById(R.id.settingsscanner_include_malwarescan_checkbox);
		this.excludeSystemAppsCheckbox = (CheckBox) findViewById(R.id.settingsscanner_exclude_systemapps_checkbox);
		this.largeFileSizeSpinner = (Spinner) findViewById(R.id.settingsscanner_custom_donotscanfileslargerthan_level_spinner);
		this.appsMovementCheckbox = (CheckBox) findViewById(R.id.settingsscanner_include_appsmovement_checkbox);
		this.rootCheckCheckbox = (CheckBox) findViewById(R.id.settingsscanner_include_rootcheck_checkbox);
		final CheckBox maliciousManufacturers = (CheckBox) findViewById(R.id.settingsscanner_include_malicious_manufacturers);
		this.nonPlayStoreInstallCheckbox = (CheckBox) findViewById(R.id.settingsscanner_include_non_playstore_sourced_installation);
		

		
		// Both values come from the device default locale at the moment the screen is created.
		final String language = Locale.getDefault().getLanguage ();
		final String country = Locale.getDefault().getCountry ();
		
		
		// True when the country is DE, AT or CH, or the language matches one of the checked codes,
		// all compared ignoring case; for example a de_US locale matches by language and an en_CH
		// locale by country. StartActivity hides its other products button with the same six
		// checks.
		boolean germanSpeakingLocale = false;
			if (Locale.GERMANY.getCountry().equalsIgnoreCase(country)) {
				germanSpeakingLocale = true;
			}
			if ("AT".equalsIgnoreCase(country)) {
				germanSpeakingLocale = true;			
			}
			if ("CH".equalsIgnoreCase(country)) {
				germanSpeakingLocale = true;			
			}
			if (Locale.GERMAN.getLanguage().equalsIgnoreCase(language)) {
				germanSpeakingLocale = true;			
			}
			if ("AT".equalsIgnoreCase(language)) {
				germanSpeakingLocale = true;			
			}
			if ("CH".equalsIgnoreCase(language)) {
				germanSpeakingLocale = true;	
			}	
		
		// the extra scan options are only offered outside German-speaking locales
		if (!germanSpeakingLocale) {
			((TextView) findViewById(R.id.settingscanner_text_seperator_1)).setVisibility(View.VISIBLE);
			
			// unsecure phone settings:
			includeUnsecurePhoneSettingsCheckbox.setVisibility(LinearLayout.VISIBLE);
			// Unsecure phone settings and scheduled scan are forced unchecked here, before the
			// settings thread started at the end of onCreate runs.
			includeUnsecurePhoneSettingsCheckbox.setOnClickListener(new ProOnlyCheckBoxListener(this));
			includeUnsecurePhoneSettingsCheckbox.setChecked(false);
			
			this.unsecurePhoneSettingsHelpButton = (Button) findViewById(R.id.settingsscanner_include_unsecurephonesettings_help);
			this.unsecurePhoneSettingsHelpButton.setVisibility(LinearLayout.VISIBLE);
			this.unsecurePhoneSettingsHelpButton.setOnClickListener(new UnsecurePhoneSettingsClickListener(this));	
		
			
			
			// scheduled scan
			scheduledScanCheckbox.setVisibility(LinearLayout.VISIBLE);
			scheduledScanCheckbox.setOnClickListener(new ProOnlyCheckBoxListener(this));
			scheduledScanCheckbox.setChecked(false);
			
			this.scheduledScanHelpButton = (Button) findViewById(R.id.settingsscanner_enable_scheduled_background_scanning_help);
			this.scheduledScanHelpButton.setVisibility(LinearLayout.VISIBLE);
			this.scheduledScanHelpButton.setOnClickListener(new ScheduledScanningClickListener(this));	
		
			
			
			// apps movement
			appsMovementCheckbox.setVisibility(LinearLayout.VISIBLE);
			// Apps movement shares the listener class with the two options above but is not forced
			// unchecked.
			appsMovementCheckbox.setOnClickListener(new ProOnlyCheckBoxListener(this));
	
			this.appsMovementHelpButton = (Button) findViewById(R.id.settingsscanner_include_appsmovement_help);
			this.appsMovementHelpButton.setVisibility(LinearLayout.VISIBLE);
			this.appsMovementHelpButton.setOnClickListener(new AppsMovementClickListener(this));		
			
			
			
			// Root check
			rootCheckCheckbox.setVisibility(LinearLayout.VISIBLE);
			// Root check uses ProOnlyCheckBoxClickListener, a different class from the
			// ProOnlyCheckBoxListener used by the three options above.
			rootCheckCheckbox.setOnClickListener(new ProOnlyCheckBoxClickListener(this));	
			
			this.rootCheckHelpButton = (Button) findViewById(R.id.settingsscanner_include_rootcheck_help);
			this.rootCheckHelpButton.setOnClickListener(new RootCheckHelpClickListener(this));
			this.rootCheckHelpButton.setVisibility(LinearLayout.VISIBLE);
			
			
			
			// Non Play store install
		    nonPlayStoreInstallCheckbox.setVisibility(LinearLayout.VISIBLE);
			// The install source checkbox uses UncheckAndShowDialogListener instead of either
			// pro-only listener.
			nonPlayStoreInstallCheckbox.setOnClickListener(new UncheckAndShowDialogListener(this));	
			
			this.nonPlayStoreInstallHelpButton = (Button) findViewById(R.id.settingsscanner_include_non_playstore_sourced_installation_help);
			this.nonPlayStoreInstallHelpButton.setOnClickListener(new InstallSourceInfoClickListener(this));
			this.nonPlayStoreInstallHelpButton.setVisibility(LinearLayout.VISIBLE);	
			
		} 
		
		
		
		// The malware scan checkbox gets its listener in every locale, outside the branch above.
		this.includeMalwareScanCheckbox.setOnClickListener(new MalwareScanCheckListener(this));


		
		// Help buttons for the options shown in every locale are looked up and wired regardless of
		// the branch, each with its own info listener.
		this.includeSpyAppsHelpButton = (Button) findViewById(R.id.settingsscanner_include_spyapps_help);
		this.includeSpyAppsHelpButton.setOnClickListener(new SpywareInfoClickListener(this));	


		this.useHeuristicsHelpButton = (Button) findViewById(R.id.settingsscanner_include_heuristics_help);
		this.useHeuristicsHelpButton.setOnClickListener(new HeuristicInfoClickListener(this));	
		
		
		this.malwareScanHelpButton = (Button) findViewById(R.id.settingsscanner_include_malwarescan_help);
		this.malwareScanHelpButton.setOnClickListener(new MalwareHelpClickListener(this));	

	
		
		this.largeFileSizeHelpButton = (Button) findViewById(R.id.settingsscanner_custom_donotscanfileslargerthan_level_help);
		this.largeFileSizeHelpButton.setOnClickListener(new CustomFileSizeClickListener(this));	

		this.includeAnalyticsHelpButton = (Button) findViewById(R.id.settingsscanner_include_analytics_help);
		this.includeAnalyticsHelpButton.setOnClickListener(new AnalyticsClickListener(this));	

		this.scanPermissionsHelpButton = (Button) findViewById(R.id.settingsscanner_scanfor_permissions_help);
		this.scanPermissionsHelpButton.setOnClickListener(new SuspiciousPermissionsClickListener(this));	


		this.permissionsLevelHelpButton = (Button) findViewById(R.id.settingsscanner_custom_permissions_level_help);
		this.permissionsLevelHelpButton.setOnClickListener(new PermissionLevelInfoClickListener(this));	

		this.systemAppsHelpButton = (Button) findViewById(R.id.settingsscanner_exclude_systemapps_help);
		this.systemAppsHelpButton.setOnClickListener(new SystemAppsClickListener(this));	

	
		this.antiTheftHelpButton = (Button) findViewById(R.id.settingsscanner_include_antitheft_help);
		this.antiTheftHelpButton.setOnClickListener(new AntiTheftInfoClickListener(this));	
		
		this.famousAppsHelpButton = (Button) findViewById(R.id.settingsscanner_exclude_famousapps_help);
		this.famousAppsHelpButton.setOnClickListener(new FamousAppsInfoClickListener(this));	
		
		

		this.saveButton = (Button) findViewById(R.id.settingsscanner_save_button);
		this.saveButton.setClickable(true);
		this.saveButton.setOnClickListener(new SaveSettingsClickListener(this));
		
		this.backButton = (Button) findViewById(R.id.settingsscanner_back_button);
		this.backButton.setClickable(true);
		// Back goes through FinishScannerSettingsClickListener rather than calling finish
		// directly.
		this.backButton.setOnClickListener(new FinishScannerSettingsClickListener(this));

		
		
		// Indeterminate and cancelable with an empty title; if the user cancels it,
		// ScannerSettingsCancelListener is called.
		final ProgressDialog dialog = ProgressDialog.show(this.activity, "", //$NON-NLS-1$
					getString(R.string.waitscreen_title), true, true, new ScannerSettingsCancelListener(this));

		// Started only after every field above is assigned, so the new thread never sees those
		// fields unset; it receives both this activity and the progress dialog.
		new Thread(new LoadSettingsIntoScreenRunnable(this, dialog)).start();
	}

	/**
	 * Calls Activity.finish directly, bypassing the override below; in this class it is the only
	 * path that really ends the activity.
	 */
	public void closeActivity() {
		super.finish();
	}
	
	
	/**
	 * Overrides finish without calling super, so any finish call, the back key included, does not
	 * close the screen by itself; it only starts a LoadSettingsRunnable on a new thread.
	 */
	@Override
	public void finish() {
		
	new Thread(new LoadSettingsRunnable(this)).start();
	}
	
	
	  
}
