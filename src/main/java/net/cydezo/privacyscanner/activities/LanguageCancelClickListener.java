/*
 * Closes SettingsLanguageActivity on click and calls nothing else, so this path stores no
 * selection made on screen.
 */
package net.cydezo.privacyscanner.activities;

import android.view.View;

class LanguageCancelClickListener implements View.OnClickListener {

        final SettingsLanguageActivity activity;

        LanguageCancelClickListener(SettingsLanguageActivity activity) {

                this.activity = activity;
        }

        @Override
        public void onClick(View v) {

                this.activity.finish();
        }
}
