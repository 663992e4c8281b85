/*
 * Click handler that reads the help/FAQ address from string resources and passes it to
 * StartActivity.openUrl, so editing that resource changes the page opened.
 */
package net.cydezo.privacyscanner.activities;

import android.view.View;

import net.cydezo.privacyscanner.R;

class HelpFaqClickListener implements View.OnClickListener {
	
	final StartActivity startActivity;
	
	HelpFaqClickListener(StartActivity startActivity) {
		this.startActivity = startActivity;	
	}

	public void onClick(View v) {
		StartActivity.openUrl(startActivity, startActivity.getText(R.string.helpfaq_url).toString() );			
	}
		
}// end class HelpFaqClickListener
