/*
 * Checks one language radio button on the activity held by LanguageLoadTask. A saved
 * LanguageSetting decides which button, and the device locale decides when there is no setting.
 * German, Spanish, French and Portuguese each map to their own button, and any other device
 * language selects English. An unrecognised saved code selects nothing. Every exception is caught
 * and ignored, so run() never throws to its caller.
 */
package net.cydezo.privacyscanner.activities;

import android.widget.RadioButton;

import app.scanner.store.LanguageSetting;

import java.util.Locale;

class LanguageRadioSelector implements Runnable {

    /**
     * Gives access to holder.activity and its five language buttons.
     */
    final LanguageLoadTask holder;
    /**
     * May be null, in which case the device locale decides.
     */
    final LanguageSetting languageSetting;

    LanguageRadioSelector(LanguageLoadTask holder, LanguageSetting languageSetting) {

        this.holder = holder;
        this.languageSetting = languageSetting;
    }

    @Override
    public void run() {
        try {
            RadioButton button = null;

            if (this.languageSetting == null) {

                // Returns with no button checked if no default locale is available.
                if (Locale.getDefault() == null) return;

                String language = Locale.getDefault().getLanguage();

                // toUpperCase() makes the match ignore case, so a locale language of "es" becomes
                // "ES" and checks spanishButton. A null language, or any code other than these
                // four, falls through to englishButton.
                if (language != null && language.toUpperCase().equals("DE")) {
                    button = this.holder.activity.germanButton;
                } else if (language != null && language.toUpperCase().equals("ES")) {
                    button = this.holder.activity.spanishButton;
                } else if (language != null && language.toUpperCase().equals("FR")) {
                    button = this.holder.activity.frenchButton;
                } else if (language != null && language.toUpperCase().equals("PT")) {
                    button = this.holder.activity.portugueseButton;
                } else {
                    button = this.holder.activity.englishButton;
                }
            } else {

                // A saved setting decides; only one that holds no language code falls back to the
                // device language.
                if (this.languageSetting.getLanguage() == null) {    //According to device language
                    String language = Locale.getDefault().getLanguage();

                    if (language != null && language.toUpperCase().equals("DE")) {
                        button = this.holder.activity.germanButton;
                    } else if (language != null && language.toUpperCase().equals("ES")) {
                        button = this.holder.activity.spanishButton;
                    } else if (language != null && language.toUpperCase().equals("FR")) {
                        button = this.holder.activity.frenchButton;
                    } else if (language != null && language.toUpperCase().equals("PT")) {
                        button = this.holder.activity.portugueseButton;
                    } else {
                        button = this.holder.activity.englishButton;
                    }
                } else { //According to saved language
                    // Saved codes are compared exactly, in upper case, so a saved "de" matches
                    // none of these branches and nothing is checked.
                    if ("DE".equals(this.languageSetting.getLanguage())) {
                        button = this.holder.activity.germanButton;
                    } else if ("EN".equals(this.languageSetting.getLanguage())) {
                        button = this.holder.activity.englishButton;
                    } else if ("ES".equals(this.languageSetting.getLanguage())) {
                        button = this.holder.activity.spanishButton;

                    } else if ("FR".equals(this.languageSetting.getLanguage())) {
                        button = this.holder.activity.frenchButton;

                    } else if ("PT".equals(this.languageSetting.getLanguage())) {
                        button = this.holder.activity.portugueseButton;

                    } else {
                        // Unlike the locale path, an unrecognised saved code leaves every button
                        // as it is instead of choosing English.
                        return;
                    }
                }
            }

            // The button is never null here, since each branch that reaches this line assigns one
            // and the others return.
            button.setChecked(true);
        } catch(Exception e) {
            //fail silently
        }
    }
}
