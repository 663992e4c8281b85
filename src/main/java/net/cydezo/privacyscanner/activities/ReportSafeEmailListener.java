/*
 * Handles the confirmation dialog built by ReportSafeConfirmClickListener. On continue, it
 * composes a report email about ScanResultHolder.getCurrent(). The subject depends on whether that
 * result is a bad-permissions finding. The body is a string template filled by
 * StringUtils.formatTemplateArray from seven values, including this app's version from the package
 * manager. The email opens through a chooser; cancel does nothing.
 */
package net.cydezo.privacyscanner.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

import app.security.StringUtils;
import net.cydezo.privacyscanner.R;

// called if user reports app as safe and confirms that continue with email
class ReportSafeEmailListener implements DialogInterface.OnClickListener {

	final ReportSafeConfirmClickListener holder;

	ReportSafeEmailListener(final ReportSafeConfirmClickListener holder) {
		this.holder = holder;
	}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			
			// handle button clicks
	        switch (which){
	        
	            case DialogInterface.BUTTON_POSITIVE:
	            	
	            	// Stays empty if the package lookup throws NameNotFoundException, so the
	            	// report still goes out with a blank version slot.
	            	String version = "";
		               
	            	try {
	            		version = holder.applicationActivity.getPackageManager().getPackageInfo( holder.applicationActivity.getPackageName(), 0 ).versionName;
	            	} catch (PackageManager.NameNotFoundException e) {}	            	
	            	
	            	// The permission-specific subject is used when the current result has bad
	            	// permissions; otherwise the general subject is used.
	            	String reportSubject;
	            	
	            	// check if report is related to permissions
	            	if ( ScanResultHolder.getCurrent().isBadPermissions() ) {	
	            		reportSubject = new StringBuilder("").append(  holder.applicationActivity.getText( R.string.applicationdetails_reportassafe_email_subject_permission ) ).toString();				
	            	} else {
	            		reportSubject = new StringBuilder("").append(  holder.applicationActivity.getText( R.string.applicationdetails_reportassafe_email_subject ) ).toString();
	            	}
	            	
	            	// Values fill the body template in index order: 0 app name, 1 package, 2
	            	// version name, 3 category, 4 issues, 5 malware description, 6 this app's
	            	// version. Reordering them changes the email text.
	            	String[] reportValues = new String[7];
	            	reportValues[0] = WhitelistDetailsActivity.formatValue( ScanResultHolder.getCurrent().getAppName() );
	            	reportValues[1] = WhitelistDetailsActivity.formatValue( ScanResultHolder.getCurrent().getPackageName() );
	            	reportValues[2] = WhitelistDetailsActivity.formatValue( ScanResultHolder.getCurrent().getVersionName() );
	            	// The category is lowercased, e.g. a toString of "RISK" gives "risk".
	            	reportValues[3] = ScanResultHolder.getCurrent().getCategory().toString().toLowerCase();
	            	
	            	// join all issues into one text
	            	List issueList = ScanResultHolder.getCurrent().getPermissions();
	            	// A newline goes only between entries, e.g. [a, b, c] becomes "a\nb\nc", and
	            	// an empty list leaves slot 4 as an empty string.
	            	StringBuilder issues = new StringBuilder();
	            	// Issues go one to a line. The unchecked cast assumes every element is a String;
	            	// any other element throws a ClassCastException here.
	            	for ( String issue : (List<String>) issueList ) {
	            		if ( issues.length() > 0 ) {
	            			issues.append( "\n" );
	            		}
	            		issues.append( issue );
	            	}
	            	reportValues[4] = issues.toString();
	            	reportValues[5] = ScanResultHolder.getCurrent().getMalwareDescription();
	            	reportValues[6] = version;
	            	
	            	// The mailto data is set after setType, and Intent.setData clears any earlier
	            	// type, so the intent ends up carrying the mailto URI without the text/plain
	            	// type.
	            	Intent i = new Intent(Intent.ACTION_SENDTO);
	            	i.setType("text/plain");
	            	i.putExtra(Intent.EXTRA_SUBJECT, reportSubject);
	            	i.putExtra(Intent.EXTRA_TEXT, StringUtils.formatTemplateArray( new StringBuilder("").append(  holder.applicationActivity.getText( R.string.applicationdetails_reportassafe_email_body ) ).toString(), reportValues ));
	            	i.setData(Uri.parse("mailto:support@mail.example"));
	            	
	            	// show chooser
	            	holder.applicationActivity.startActivity( Intent.createChooser(i, holder.applicationActivity.getText( R.string.applicationdetails_reportassafe_email_chooser )) );	               	
	            	
	                break;
	                
	            case DialogInterface.BUTTON_NEGATIVE:	
	            	
	               // nothing to do here
	                break;
	        
	        }//end switch
			
		}// end method onClick

	}// end class ReportSafeEmailListener
