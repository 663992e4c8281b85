/*
 * Creates a spy-app result for an installed app. The display name, package and icon are read from
 * its ApplicationInfo, and the short name is the source finding's app name. Category and company
 * are copied from the source finding, and the items list is stored as the permissions. The
 * description and recommendation strings are read through the scanner's Context.
 */
package app.scan.findings;

import android.content.pm.ApplicationInfo;

import app.scanner.store.AppEntry;

import java.util.List;

import net.cydezo.privacyscanner.R;

class SpyLabelAppFinding extends AppEntry {
    final MalwareScanner scanner;
    final ApplicationInfo appInfo;
    final List items;
    final AppEntry sourceFinding;

    SpyLabelAppFinding(MalwareScanner scanner, ApplicationInfo appInfo, AppEntry sourceFinding, List items) {
        this.scanner = scanner;
        this.appInfo = appInfo;
        this.sourceFinding = sourceFinding;
        this.items = items;

        // The label comes from loadLabel with the scanner's packageManager field, and appending it
        // to an empty builder yields a String.
        setAppName(new StringBuilder("").append(appInfo.loadLabel(scanner.packageManager)).toString());
        setMalwareShortName(sourceFinding.getAppName());
        setPackageName(appInfo.packageName);
        // Exceptions from loadIcon are dropped, so the following null check ensures the entry
        // still gets an icon from the PackageManager.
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
