package net.cydezo.privacyscanner.activities;

import android.view.View;

class ScanRefreshClickListener implements View.OnClickListener {
	
	final StartActivity startActivity;

	ScanRefreshClickListener(StartActivity startActivity) {
		this.startActivity = startActivity;	
	}

	public void onClick(View v) {
		// Despite the class name, this opens the about screen.
		StartActivity.openAbout( startActivity );			
	}
		
}// end class ScanRefreshClickListener
