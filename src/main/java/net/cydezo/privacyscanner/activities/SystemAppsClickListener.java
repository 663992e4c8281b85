/*
 * Shows a non-cancelable help dialog on click, with a message from string resources and one OK
 * button handled by SystemAppsDismissListener.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.view.View;

import net.cydezo.privacyscanner.R;

class SystemAppsClickListener implements View.OnClickListener {

        final SettingsScannerActivity activity;

        SystemAppsClickListener(SettingsScannerActivity activity) {
                this.activity = activity;
        }

        @Override
        public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.activity);

                // Copying through a StringBuilder turns the resource CharSequence into a plain
                // String without styling.
                String message = new StringBuilder("").append(this.activity.getText(R.string.global_exclude_systemapps_description)).toString();

                builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(new StringBuilder("").append(this.activity.getText(R.string.global_ok)).toString(), new SystemAppsDismissListener(this));

                // The dialog is assigned to the static field before show(), since
                // SystemAppsDismissListener dismisses whatever this field holds.
                SettingsScannerActivity.systemAppsDialog = builder.create();
                SettingsScannerActivity.systemAppsDialog.show();

        }
}
