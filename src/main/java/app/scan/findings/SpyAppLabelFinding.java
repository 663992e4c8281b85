/*
 * Builds a spy-app result for an installed app. The short name, category and company come from the
 * source finding, and the display name, package and icon come from the ApplicationInfo. The
 * caller's items list becomes the permission list. The spy-app description and recommendation are
 * read from the scanner's Context.
 */
package app.scan.findings;

import android.content.pm.ApplicationInfo;

import app.scanner.store.AppEntry;

import java.util.List;

import net.cydezo.privacyscanner.R;

class SpyAppLabelFinding extends AppEntry {
    final MalwareScanner scanner;
    final AppEntry sourceFinding;
    final ApplicationInfo appInfo;
    final List items;

    SpyAppLabelFinding(MalwareScanner scanner, AppEntry sourceFinding, ApplicationInfo appInfo, List items) {
        this.scanner = scanner;
        this.sourceFinding = sourceFinding;
        this.appInfo = appInfo;
        this.items = items;

        setMalwareShortName(sourceFinding.getAppName());
        // The display name comes from PackageManager.getApplicationLabel, and toString turns the
        // returned CharSequence into a String.
        setAppName(scanner.getPackageManager().getApplicationLabel(appInfo).toString());
        setPackageName(appInfo.packageName);
        // A thrown loadIcon is ignored, and the null check below then loads the icon through
        // getApplicationIcon.
        try{
            setIconDrawable(appInfo.loadIcon(scanner.getPackageManager()));
        }catch (Exception ignore) {}
        if(getIconDrawable() == null) {
            setIconDrawable(scanner.getPackageManager().getApplicationIcon(appInfo));
        }
        setMalwareDescription(scanner.getContext().getString(R.string.global_malware_description_spyapps));
        setCategory(sourceFinding.getCategory());
        setRecommendation(scanner.getContext().getString(R.string.applicationdetails_text_recommendation_spyapp));

        setCompany(sourceFinding.getCompany());
        setPermissions(items);
    }
}
