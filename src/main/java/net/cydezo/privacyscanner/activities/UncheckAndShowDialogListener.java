package net.cydezo.privacyscanner.activities;

import android.view.View;
import android.widget.CheckBox;

/**
 * Blocks a feature checkbox: the click is undone, then a dialog is shown in its place.
 */
class UncheckAndShowDialogListener  implements View.OnClickListener {
		
	  final SettingsScannerActivity settingsActivity;
		  
	  UncheckAndShowDialogListener(SettingsScannerActivity settingsActivity) {
		
		this.settingsActivity = settingsActivity;
		
		}// end constructor
		
		// uncheck the clicked checkbox and show the dialog
		public void onClick(View v) {
			
		 ( (CheckBox) v).setChecked( false );	
			
		 // The dialog is kept in a static field so that code outside this method can reach it
		 // later.
		 SettingsScannerActivity.proOnlyDialog = SettingsScannerActivity.buildProOnlyDialog( settingsActivity ).create();
        	
 	     SettingsScannerActivity.proOnlyDialog.show();
		            
		}// end method onClick
		
}// end class UncheckAndShowDialogListener
