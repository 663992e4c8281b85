/*
 * Shows a toast, then opens a chooser for a feedback email from the about screen. The mailto URI
 * carries the localized subject resource and an empty body, and the chooser title reuses that
 * subject.
 */
package net.cydezo.privacyscanner.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import net.cydezo.privacyscanner.R;

class FeedbackClickListener implements View.OnClickListener {
        
	 final AboutActivity aboutActivity;
          
	  FeedbackClickListener(AboutActivity aboutActivity)  {
           
	   this.aboutActivity = aboutActivity;
	   
	  }// end constructor
          
	  // start feedback chooser
	  public void onClick(View v) {
         
	   Toast.makeText(aboutActivity.getBaseContext(), aboutActivity.getText( R.string.about_send_feedback_toast ), Toast.LENGTH_LONG).show();
	   
 	   Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO);
	   
 	   String url = new StringBuilder("mailto:support@mail.example?subject=").append( aboutActivity.getText(R.string.about_send_feedback_email_subject) ).append("&body=").toString(); 
          
	   // Spaces become %20 so the mailto URI carries no raw spaces, e.g. subject "App feedback"
	   // becomes "App%20feedback". Other reserved characters in the subject pass through
	   // unchanged.
	   url = url.replace(" ", "%20");
          
	   feedbackIntent.setData( Uri.parse( url ) );
          
	   aboutActivity.startActivity( Intent.createChooser(feedbackIntent, aboutActivity.getText( R.string.about_send_feedback_email_subject ) ) );
         
		}// end method onClick
    
}// end class FeedbackClickListener
