package net.cydezo.privacyscanner.activities;

import android.content.Intent;
import android.view.View;

import app.state.ScanState;

/**
 * Opens the result activity for category 6, selecting it first.
 */
class ResultCategory6ClickListener implements View.OnClickListener {
	
	final ScanResultUpdater resultHolder; 	
		
	ResultCategory6ClickListener( final ScanResultUpdater resultHolder ) {		
		this.resultHolder = resultHolder;					
	}
	
	/**
	 * called whenever result category 6 button is clicked in scanner result view
	 * will start the result activity
	 */
	public void onClick(View v) {
			
		// select the category
		ScanState.setSelectedCategory( 6 );
		
		// create new intent for result activity
		Intent showCategory6Intent = new Intent( resultHolder.activity.context, ResultActivity.class);
			
		// start result activity
		resultHolder.activity.startActivity( showCategory6Intent );
			
	}// end method onClick
	
}// end class ResultCategory6ClickListener
