/*
 * Click handler that delegates to AboutActivity.openHomepage with the about activity it was built
 * with; the clicked view is ignored.
 */
package net.cydezo.privacyscanner.activities;

import android.view.View;

class HomepageClickListener implements View.OnClickListener {
	
	final AboutActivity aboutActivity;
	
	HomepageClickListener(AboutActivity aboutActivity) {
		this.aboutActivity = aboutActivity;	
	}

	public void onClick(View v) {
		AboutActivity.openHomepage(aboutActivity);			
	}
		
}// end class HomepageClickListener
