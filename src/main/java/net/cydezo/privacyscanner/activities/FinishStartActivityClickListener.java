/*
 * Click handler that closes the StartActivity it was built with by calling finish, regardless of
 * the clicked view.
 */
package net.cydezo.privacyscanner.activities;

import android.view.View;

class FinishStartActivityClickListener implements View.OnClickListener {
	
	final StartActivity startActivity;
	
	FinishStartActivityClickListener(StartActivity startActivity) {
		this.startActivity = startActivity;	
	}

	public void onClick(View v) {
		startActivity.finish();
	}	

}// end class FinishStartActivityClickListener
