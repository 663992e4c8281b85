/*
 * Click handler that hands its StartActivity to StartActivity.openOtherProducts; the view argument
 * is unused, so any view can share it.
 */
package net.cydezo.privacyscanner.activities;

import android.view.View;

class OtherProductsButtonListener implements View.OnClickListener {
	
	final StartActivity startActivity;
	OtherProductsButtonListener(StartActivity startActivity) {
		this.startActivity = startActivity;	
	}

	public void onClick(View v) {
		StartActivity.openOtherProducts( startActivity );			
	}
		
}// end class OtherProductsButtonListener
