/*
 * Click handler that calls finish on the activity reached through its ScanResultUpdater, closing
 * that screen whatever view was clicked.
 */
package net.cydezo.privacyscanner.activities;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
	
	final ScanResultUpdater mainHolder; 
	
	FinishActivityClickListener(ScanResultUpdater mainHolder) {
		
		this.mainHolder = mainHolder;
		
	}	
	
	public void onClick(View v) {
		
		// finish activity
		mainHolder.activity.finish();
		
	}// end method onClick

}// end class FinishActivityClickListener
