/*
 * Applies the language picked in SettingsLanguageActivity. It shows a cancelable wait dialog,
 * stores the selection through StringUtils.setLanguage and starts ApplyLanguageRunnable on a new
 * thread with that dialog. It then finishes the activity and launches a fresh instance of it.
 */
package net.cydezo.privacyscanner.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import app.security.StringUtils;
import app.state.LanguageState;
import net.cydezo.privacyscanner.R;

class LanguageApplyClickListener implements View.OnClickListener {

        final SettingsLanguageActivity activity;

        LanguageApplyClickListener(SettingsLanguageActivity activity) {

                this.activity = activity;
        }

        @Override
        public void onClick(View v) {

                ProgressDialog dialog = ProgressDialog.show(activity.activity, "", activity.getString(R.string.waitscreen_title), true, true,
                        new LanguageApplyCancelListener(this));

                LanguageState.setRefreshNeeded(false);

                // This runs synchronously on the click, so the language is set before the worker
                // thread starts and before the activity is restarted.
                StringUtils.setLanguage(this.activity.getBaseContext(), this.activity.getSelectedLanguage());

                new Thread(new ApplyLanguageRunnable(this, dialog)).start();

                // Calling finish() followed by startActivity() replaces this screen with a newly
                // created SettingsLanguageActivity.
                this.activity.finish();
                this.activity.startActivity(new Intent(this.activity, SettingsLanguageActivity.class));
        }
}
