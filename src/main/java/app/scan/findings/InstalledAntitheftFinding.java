/*
 * Builds an antitheft result for an installed app. The display name is the given label and the
 * short name is the source finding's app name. Package and icon are read from the ApplicationInfo,
 * category and company are copied from the source, and the items list becomes the permissions. The
 * description and recommendation are read from the scanner's Context.
 */
package app.scan.findings;

import android.content.pm.ApplicationInfo;

import app.scanner.store.AppEntry;

import java.util.List;

import net.cydezo.privacyscanner.R;

class InstalledAntitheftFinding extends AppEntry {
    final MalwareScanner scanner;
    final String label;
    final AppEntry sourceFinding;
    final ApplicationInfo appInfo;
    final List items;

    InstalledAntitheftFinding(MalwareScanner scanner, String label, AppEntry sourceFinding, ApplicationInfo appInfo, List items) {
        this.scanner = scanner;
        this.label = label;
        this.sourceFinding = sourceFinding;
        this.appInfo = appInfo;
        this.items = items;

        setAppName(label);
        setMalwareShortName(sourceFinding.getAppName());
        setPackageName(appInfo.packageName);
        // If loadIcon throws, the exception is discarded and the fallback below fetches the icon
        // through the PackageManager instead.
        try{
            setIconDrawable(appInfo.loadIcon(scanner.getPackageManager()));
        }catch (Exception ignore) {}
        if(getIconDrawable() == null) {
            setIconDrawable(scanner.getPackageManager().getApplicationIcon(appInfo));
        }
        setRecommendation(scanner.getContext().getString(R.string.applicationdetails_text_recommendation_spyapp));
        setMalwareDescription(scanner.getContext().getString(R.string.global_malware_description_antitheft));
        setCategory(sourceFinding.getCategory());
        setCompany(sourceFinding.getCompany());
        setPermissions(items);
    }
}
