/*
 * Details screen for the whitelist entry currently held in ScanResultHolder. onCreate decodes the
 * entry's icon bytes into a drawable, fills the texts through showCurrentEntry and wires three
 * buttons: report as safe, remove from whitelist and done. showCurrentEntry is static and takes
 * any Activity, so it works on any screen whose layout carries the same view IDs. Either of two
 * marker strings in a field is shown as Not available or as empty text.
 */
package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import app.scanner.store.ScanRepository;
import net.cydezo.privacyscanner.R;

public class WhitelistDetailsActivity extends Activity {

	/** data */
	ScanRepository settingsHelper;
    /**
     * Set to this in onCreate.
     */
    WhitelistDetailsActivity activity;

	
	
 /**
  * Maps each of the two marker strings to Not available and returns any other value unchanged; the
  * literal is compared against the value, so null never matches and is returned as is.
  */
 public static String formatValue(String value) {
	 
	 if ("InitEmptyDummy".equals(value)) {
		 return "Not available";
	 }
	 
	 if ("InitiallyEmptyValueNoRealNameHereJustADummy".equals(value)) {
		 return "Not available";
	 }
	 
	 return value;
	 
 }	
	
	/** {@inheritDoc} */
	@Override
	public void onCreate(final Bundle saved) {
		super.onCreate(saved);

		
		this.settingsHelper = new ScanRepository(this);
		this.activity = this;
		
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.whitelistdetails);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.window_title);
		setTitle(R.string.app_name);


		final ImageView image = (ImageView) findViewById(R.id.settings_whitelist_iconImageFromApplication);
		// The icon bytes must already be in ScanResultHolder when this screen starts; they are
		// read as an image stream and set as the view background.
		final byte[] rawDrawable = ScanResultHolder.getCurrent().getIconBytes();
		final InputStream stream = new ByteArrayInputStream(rawDrawable);
		final Drawable drawable = Drawable.createFromStream(stream, ""); //$NON-NLS-1$
		image.setBackgroundDrawable(drawable);

		// The same entry from ScanResultHolder drives both the texts and the button rules below.
		showCurrentEntry(this);
	    
	    
	    
		final Button reportassafe = (Button) findViewById(R.id.settings_whitelist_button_reportassafe);		
		reportassafe.setClickable(true);
		reportassafe.setOnClickListener(new ReportSafeConfirmClickListener(this));
		
		// Report as safe is hidden and disabled for entries already marked safe or flagged as spy
		// apps; every other entry keeps the button.
		if (ScanResultHolder.getCurrent().isSpyApp () || ScanResultHolder.getCurrent().isSafe()) {
			reportassafe.setEnabled(false);
			reportassafe.setVisibility(LinearLayout.GONE);		
		}
		
		// Remove from whitelist and done are shown whatever flags the entry has.
		final Button removefromwhitelist = (Button) findViewById(R.id.settings_whitelist_button_remove_from_whitelist);		
		removefromwhitelist.setClickable(true);
		removefromwhitelist.setOnClickListener(new RemoveFromWhitelistClickListener(this));
	
		final Button done = (Button) findViewById(R.id.settings_whitelist_applicationdetails_back_button);
		done.setClickable(true);
		done.setOnClickListener(new FinishWhitelistClickListener(this));
	}

	/**
	 * Fills the texts of the entry held in ScanResultHolder, with their hide rules; the scan's
	 * ApplicationDetailsActivity shows its finding through the same views.
	 */
	static void showCurrentEntry(final Activity screen) {
		
		final TextView malwareshortname = (TextView)screen.findViewById(R.id.settings_whitelist_applicationdetails_text_malwareshortname);
		final TextView malwareshortname_label = (TextView)screen.findViewById(R.id.settings_whitelist_applicationdetails_label_malwareshortname);
		TextView name;
		
	    // The malware short name row shows only for entries flagged as spy app, antitheft,
	    // heuristic spy app, analytics, malware or device administrator; for any other entry both
	    // label and value are hidden and disabled.
	    if (			
				!(ScanResultHolder.getCurrent().isSpyApp () 
						|| ScanResultHolder.getCurrent().isAntitheft ()
						|| ScanResultHolder.getCurrent().isSpyAppHeuristic ()	
						|| ScanResultHolder.getCurrent().isAnalytics ()	
						|| ScanResultHolder.getCurrent().isMalware ()
						|| ScanResultHolder.getCurrent().isDeviceAdministrator ())
				) {

			malwareshortname_label.setVisibility(LinearLayout.GONE);	
			malwareshortname_label.setEnabled(false);
			
			malwareshortname.setVisibility(LinearLayout.GONE);
			malwareshortname.setEnabled(false);
	
	    } else {
	    	// All six flag kinds get the spy app label, and the value passes through formatValue,
	    	// so a marker string shows as Not available.
	    	malwareshortname_label.setText(R.string.applicationdetails_malwareshortname_spyapp_label);
	    	
	    	malwareshortname.setText(formatValue(ScanResultHolder.getCurrent().getMalwareShortName()));
	    }
		// name is reused for several TextViews in turn; app name and package name are shown as
		// stored, with no marker filtering.
		name = (TextView)screen.findViewById(R.id.settings_whitelist_applicationdetails_text_name);
		name.setText(ScanResultHolder.getCurrent().getAppName());
		
		name = (TextView)screen.findViewById(R.id.settings_whitelist_applicationdetails_text_package);
		name.setText(ScanResultHolder.getCurrent().getPackageName());

		
		final TextView company = (TextView)screen.findViewById(R.id.settings_whitelist_applicationdetails_text_company);
		// Company and description show empty text, not Not available, when they hold either marker
		// string.
		if ((!ScanResultHolder.getCurrent().getCompany().equals("InitEmptyDummy")) && (!ScanResultHolder.getCurrent().getCompany().equals("InitiallyEmptyValueNoRealNameHereJustADummy"))) {
			company.setText(ScanResultHolder.getCurrent().getCompany());
		} else {
			company.setText(""); //$NON-NLS-1$
		}
		
		
		final TextView description = (TextView)screen.findViewById(R.id.settings_whitelist_applicationdetails_text_description);
		if ((!ScanResultHolder.getCurrent().getDescription().equals("InitEmptyDummy")) && (!ScanResultHolder.getCurrent().getDescription().equals("InitiallyEmptyValueNoRealNameHereJustADummy"))) {
			description.setText(ScanResultHolder.getCurrent().getDescription());
		} else {
			description.setText(""); //$NON-NLS-1$
		}
	
		
		final TextView recommendation = (TextView)screen.findViewById(R.id.settings_whitelist_applicationdetails_text_recommendation);
	
		final TextView recommendation_label = (TextView)screen.findViewById(R.id.settings_whitelist_applicationdetails_label_recommendation);
	    // The recommendation row shows only for heuristic spy apps and malware; when it shows, its
	    // text is filtered like the company.
	    if (	(!(ScanResultHolder.getCurrent().isSpyAppHeuristic ())) && (!(ScanResultHolder.getCurrent().isMalware ())) ) {
	    	recommendation_label.setVisibility(LinearLayout.GONE);
	    	recommendation_label.setEnabled(false);
			
	    	recommendation.setVisibility(LinearLayout.GONE);
	    	recommendation.setEnabled(false);
	    } else {
	    	if ((!ScanResultHolder.getCurrent().getRecommendation().equals("InitEmptyDummy")) && (!ScanResultHolder.getCurrent().getRecommendation().equals("InitiallyEmptyValueNoRealNameHereJustADummy"))) {
		    	recommendation.setText(ScanResultHolder.getCurrent().getRecommendation());
		    } else {
			    	recommendation.setText(""); //$NON-NLS-1$
	    	}
	    }
	    
	    
	    
		// A safe entry hides the company and description labels and the description,
		// recommendation and company values, even if they were filled above; in this method those
		// two labels are hidden in no other case.
		if (ScanResultHolder.getCurrent().isSafe()) {
			name = (TextView)screen.findViewById(R.id.settings_whitelist_applicationdetails_label_company);	
			name.setVisibility(LinearLayout.GONE);	
			name.setEnabled(false);

			name = (TextView)screen.findViewById(R.id.settings_whitelist_applicationdetails_label_description);
			name.setVisibility(LinearLayout.GONE);		
			name.setEnabled(false);
			
			description.setVisibility(LinearLayout.GONE);
			description.setEnabled(false);
			
			recommendation.setVisibility(LinearLayout.GONE);
			recommendation.setEnabled(false);

			company.setVisibility(LinearLayout.GONE);
			company.setEnabled(false);
		}
	    
	    
		final TextView permissions = (TextView)screen.findViewById(R.id.settings_whitelist_applicationdetails_text_permissions);
		
		// A null or empty permission list hides both the list and its label.
		if (((ScanResultHolder.getCurrent().getPermissions() == null)) || (ScanResultHolder.getCurrent().getPermissions().size() <= 0)) {
			permissions.setVisibility(LinearLayout.GONE);	
			permissions.setEnabled(false);
			final TextView permissions_label = (TextView)screen.findViewById(R.id.settings_whitelist_applicationdetails_label_permissions);
			permissions_label.setVisibility(LinearLayout.GONE);
			permissions_label.setEnabled(false);
		}
		else {
			// 10 is only the starting capacity; the builder grows as permissions are added.
			final StringBuilder builder = new StringBuilder(10);
	
			// Null elements are skipped and each permission ends with a newline, so a list of A,
			// null, B shows as A and B on two lines with a trailing newline.
			for (final String permission : (List<String>) ScanResultHolder.getCurrent().getPermissions()) {
				if (permission != null) {
					builder.append(permission);
					builder.append("\n"); //$NON-NLS-1$
				}
			}
			permissions.setText(builder.toString());
		}
	}
}
