package net.cydezo.privacyscanner.activities;

import android.view.View;

class ScanStartClickListener implements View.OnClickListener {
	
	final StartActivity startActivity;
	
	ScanStartClickListener(StartActivity startActivity) {
		this.startActivity = startActivity;	
	}

	public void onClick(View v) {
		// Despite the class name, this opens the settings screen.
		StartActivity.openSettings( startActivity );			
	}	
}// end class ScanStartClickListener
