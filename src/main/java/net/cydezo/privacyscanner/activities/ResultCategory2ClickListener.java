package net.cydezo.privacyscanner.activities;

import android.content.Intent;
import android.view.View;

import app.state.ScanState;

/**
 * Opens the result activity for category 2, selecting it first.
 */
class ResultCategory2ClickListener implements View.OnClickListener {
		
	final ScanResultUpdater resultHolder; 	
		
	ResultCategory2ClickListener( final ScanResultUpdater resultHolder ) {		
		this.resultHolder = resultHolder;					
	}
	
	/**
	 * called whenever result category 2 button is clicked in scanner result view
	 * will start the result activity
	 */
	public void onClick(View v) {
			
		// select the category
		ScanState.setSelectedCategory( 2 );
		
		// create new intent for result activity
		Intent showCategory2Intent =  new Intent( resultHolder.activity.context, ResultActivity.class);	
			
		// start result activity
		resultHolder.activity.startActivity( showCategory2Intent );
			
	}// end method onClick
	
}// end class ResultCategory2ClickListener
