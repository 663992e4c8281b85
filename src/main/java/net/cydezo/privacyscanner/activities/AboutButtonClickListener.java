package net.cydezo.privacyscanner.activities;

import android.view.View;

class AboutButtonClickListener implements View.OnClickListener {
	
	final AboutActivity aboutActivity;
	
	AboutButtonClickListener(AboutActivity aboutActivity) {
		this.aboutActivity = aboutActivity;	
	}

	public void onClick(View v) {
		// All handling for this button is delegated to the activity's static handler.
		AboutActivity.handleButtonClick(aboutActivity);			
	}
		
}// end class AboutButtonClickListener
