package net.cydezo.privacyscanner.activities;

import android.view.View;

class ScanStopClickListener implements View.OnClickListener {
	
	final StartActivity startActivity;
	ScanStopClickListener(StartActivity startActivity) {
		this.startActivity = startActivity;	
	}

	public void onClick(View v) {
		// Despite the class name, this opens the other-products screen.
		StartActivity.openOtherProducts( startActivity );			
	}
		
}// end class ScanStopClickListener
