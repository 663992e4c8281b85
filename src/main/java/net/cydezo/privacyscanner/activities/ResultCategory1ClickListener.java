package net.cydezo.privacyscanner.activities;

import android.content.Intent;
import android.view.View;

import app.state.ScanState;

/**
 * Opens the result activity for category 1, selecting it first.
 */
class ResultCategory1ClickListener implements View.OnClickListener {	
		
	final ScanResultUpdater resultHolder; 

	ResultCategory1ClickListener( final ScanResultUpdater resultHolder ) {			
		this.resultHolder = resultHolder;					
	}
	
	/**
	 * called whenever result category 1 button is clicked in scanner result view
	 * will start the result activity
	 */
	public void onClick(View v) {
			
		// select the category
		ScanState.setSelectedCategory( 1 );
		
		// create new intent for result activity
		Intent showCategory1Intent = new Intent( resultHolder.activity.context, ResultActivity.class);	
			
		// start result activity
		resultHolder.activity.startActivity( showCategory1Intent );
			
	}// end method onClick
	
}// end class ResultCategory1ClickListener
