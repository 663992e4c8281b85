package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

/**
 * Same behavior as PermissionCheckBoxListener: the box is unchecked at once and the pro-only
 * dialog is shown.
 */
class PermissionCheckBoxClickListener implements View.OnClickListener {

    final SettingsScannerActivity activity;

    PermissionCheckBoxClickListener(SettingsScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        CheckBox checkbox = (CheckBox) v;
        checkbox.setChecked(false);

        AlertDialog.Builder builder = SettingsScannerActivity.buildProOnlyDialog(this.activity);

        // Shares the static field with PermissionCheckBoxListener; the last dialog shown replaces
        // the earlier reference.
        SettingsScannerActivity.extraDialog13 = builder.create();
        SettingsScannerActivity.extraDialog13.show();

    }
}
