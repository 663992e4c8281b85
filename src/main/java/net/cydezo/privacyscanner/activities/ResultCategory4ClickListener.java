package net.cydezo.privacyscanner.activities;

import android.content.Intent;
import android.view.View;

import app.state.ScanState;

/**
 * Opens the result activity for category 4, selecting it first.
 */
class ResultCategory4ClickListener implements View.OnClickListener {
	
	final ScanResultUpdater resultHolder; 	
		
	ResultCategory4ClickListener( final ScanResultUpdater resultHolder ) {		
		this.resultHolder = resultHolder;					
	}
	
	/**
	 * called whenever result category 4 button is clicked in scanner result view
	 * will start the result activity
	 */
	public void onClick(View v) {
			
		// select the category
		ScanState.setSelectedCategory( 4 );
		
		// create new intent for result activity
		Intent showCategory4Intent = new Intent( resultHolder.activity.context, ResultActivity.class);
			
		// start result activity
		resultHolder.activity.startActivity( showCategory4Intent );
			
	}// end method onClick
	
}// end class ResultCategory4ClickListener
