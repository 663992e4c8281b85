package net.cydezo.privacyscanner.activities;

import android.content.Intent;
import android.view.View;

import app.state.ScanState;

/**
 * Opens the result activity for category 9, selecting it first.
 */
class ResultCategory9ClickListener implements View.OnClickListener {
	
	final ScanResultUpdater resultHolder; 	
		
	ResultCategory9ClickListener( final ScanResultUpdater resultHolder ) {		
		this.resultHolder = resultHolder;					
	}
	
	/**
	 * called whenever result category 9 button is clicked in scanner result view
	 * will start the result activity
	 */
	public void onClick(View v) {
			
		// select the category
		ScanState.setSelectedCategory( 9 );
		
		// create new intent for result activity
		Intent showCategory9Intent =  new Intent( resultHolder.activity.context, ResultActivity.class);
			
		// start result activity
		resultHolder.activity.startActivity( showCategory9Intent );
			
	}// end method onClick
	
}// end class ResultCategory9ClickListener
