/*
 * Keeps a pro-only checkbox from being turned on. Each click unchecks the box at once and shows
 * the dialog built by SettingsScannerActivity.buildProOnlyDialog.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

class ProOnlyCheckBoxListener implements View.OnClickListener {

    final SettingsScannerActivity activity;

    ProOnlyCheckBoxListener(SettingsScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The cast assumes this listener is attached only to a CheckBox; any other view type
        // throws ClassCastException.
        CheckBox checkbox = (CheckBox) v;   //make sure this cannot be checked
        checkbox.setChecked(false);

        AlertDialog.Builder builder = SettingsScannerActivity.buildProOnlyDialog(this.activity);

        // Kept in a static field so code elsewhere can reach the dialog; each click overwrites the
        // earlier reference.
        SettingsScannerActivity.proOnlyDialog = builder.create();
        SettingsScannerActivity.proOnlyDialog.show();

    }
}
