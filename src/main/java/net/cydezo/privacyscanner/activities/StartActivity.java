/*
 * Main menu screen. onCreate wires each menu button to its listener and hides the other products
 * button in German-speaking locales. It then creates the ScanRepository and runs StartupRunnable
 * on a new thread behind a horizontal progress dialog that cannot be cancelled. The static open
 * helpers start the other screens with explicit intents, and restartActivity relaunches this one.
 */
package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Locale;

import app.scanner.store.LanguageSetting;
import app.scanner.store.ScanRepository;
import net.cydezo.privacyscanner.R;

public class StartActivity                  extends ListActivity
{
	
	/**
	 * Assigned in onCreate, so getConfig works only after onCreate has run.
	 */
	ScanRepository settingsHelper;

    private Button startScanButton;
    private Button settingsButton;
	private Button helpButton;
	private Button otherProductsButton;
	private Button aboutButton;
	private Button exitButton;
	
	
	static void openScanner(final StartActivity activity) {
		final Intent i = new Intent(activity, ScannerActivity.class);
		activity.startActivity(i);
	}
	
	
	static void openUrl(final Activity activity, final String url) {
		if (url.startsWith("http://") //$NON-NLS-1$
				|| url.startsWith("https://")) { //$NON-NLS-1$
			final Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			activity.startActivity(i);
		}
	}

	static void openSettings(final StartActivity activity) {
		final Intent i = new Intent(activity, SettingsActivity.class);
		activity.startActivity(i);
	}

	
	static void openOtherProducts(final StartActivity activity) {
		final Intent i = new Intent(activity, OtherProductsActivity.class);
		activity.startActivity(i);
	}

	
	static void openAbout(final StartActivity activity) {
		final Intent i = new Intent(activity, AboutActivity.class);
		activity.startActivity(i);
	}
	
	/**
	 * Never returns null: when no language setting is stored, a new LanguageSetting with its
	 * starting values is returned but not saved.
	 */
	public LanguageSetting getConfig() {
        LanguageSetting currentConfig = this.settingsHelper.getLanguageSetting();

        if (currentConfig == null) {
                currentConfig = new LanguageSetting();
        }
        return currentConfig;
	}
	
	
	
	/**
	 * Finishing does not end the activity at once, so the same instance can still start the new
	 * StartActivity; the new instance runs onCreate and the startup work again.
	 */
	static void restartActivity(final StartActivity activity) {
	    activity.finish();
	    final Intent i = new Intent(activity, StartActivity.class);	
		activity.startActivity(i);
		}   
	

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Same window order as the other screens: request the custom title before setContentView
		// and set its layout after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.window_title);

		this.startScanButton = (Button) findViewById(R.id.main_start_scan_button);
		this.startScanButton.setClickable(true);
		this.startScanButton.setOnClickListener(new ScanButtonListener(this));
		
		this.helpButton = (Button) findViewById(R.id.main_help_button);
		this.helpButton.setClickable(true);
		this.helpButton.setOnClickListener(new HelpFaqClickListener(this));
		
		
		this.settingsButton = (Button) findViewById(R.id.main_settings_button);
		this.settingsButton.setClickable(true);
		this.settingsButton.setOnClickListener(new SettingsButtonListener(this));
		
		this.otherProductsButton = (Button) findViewById(R.id.main_otherproducts_button);
		this.otherProductsButton.setClickable(true);
		this.otherProductsButton.setOnClickListener(new OtherProductsButtonListener(this));
		

		// Same six locale checks as the settings screen; none of them makes the button visible
		// again, so one match is enough to keep it hidden.
		final String language = Locale.getDefault().getLanguage ();
		final String country = Locale.getDefault().getCountry ();
		
		if (Locale.GERMANY.getCountry().equalsIgnoreCase(country)) {
			this.otherProductsButton.setVisibility (LinearLayout.GONE); 
		}
		
		if ("AT".equalsIgnoreCase(country)) {
			this.otherProductsButton.setVisibility (LinearLayout.GONE);			
		}
		
		if ("CH".equalsIgnoreCase(country)) {
			this.otherProductsButton.setVisibility (LinearLayout.GONE);			
		}
		
		
		if (Locale.GERMAN.getLanguage().equalsIgnoreCase(language)) {
			this.otherProductsButton.setVisibility (LinearLayout.GONE);	
		}

		
		if ("AT".equalsIgnoreCase(language)) {
			this.otherProductsButton.setVisibility (LinearLayout.GONE);			
		}
		
		if ("CH".equalsIgnoreCase(language)) {
			this.otherProductsButton.setVisibility (LinearLayout.GONE);				
		}
		
		
		this.aboutButton = (Button) findViewById(R.id.main_about_button);
		this.aboutButton.setClickable(true);
		this.aboutButton.setOnClickListener(new AboutButtonListener(this));
		
		
		this.exitButton = (Button) findViewById(R.id.main_exit_button);
		this.exitButton.setClickable(true);
		this.exitButton.setOnClickListener(new FinishStartActivityClickListener(this));
		

		
		// Created after the listeners are attached but before the startup thread, which is handed
		// this activity.
		this.settingsHelper = new ScanRepository(this);

		// Horizontal style and not cancelable, so the back key cannot dismiss it; StartupRunnable
		// receives it along with the activity.
		final ProgressDialog progress = new ProgressDialog(this);
		progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progress.setTitle(getText(R.string.waitscreen_app_starting_title));
		progress.setCancelable(false);
		progress.show();

		new Thread(new StartupRunnable(this, progress)).start();
	}
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater();
		return true;
	}
	
	/**
	 * Every item selection is reported as handled without any action.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

}
