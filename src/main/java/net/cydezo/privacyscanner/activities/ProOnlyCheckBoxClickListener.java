package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

/**
 * Same behavior as ProOnlyCheckBoxListener: the box is unchecked at once and the pro-only
 * dialog is shown.
 */
class ProOnlyCheckBoxClickListener implements View.OnClickListener {

    final SettingsScannerActivity activity;

    ProOnlyCheckBoxClickListener(SettingsScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The cast fails unless this listener is attached to a CheckBox.
        CheckBox checkbox = (CheckBox) v;
        // Unchecked before the dialog appears, so the stored setting is never changed by a click.
        checkbox.setChecked(false);

        // The dialog comes from the same builder that ProOnlyCheckBoxListener uses.
        AlertDialog.Builder builder = SettingsScannerActivity.buildProOnlyDialog(this.activity);

        // Shares the static field with ProOnlyCheckBoxListener; the last dialog shown replaces
        // the earlier reference.
        SettingsScannerActivity.proOnlyDialog = builder.create();
        SettingsScannerActivity.proOnlyDialog.show();

    }
}
