/*
 * Builds a scan result with the analytics description for an installed app. The display name,
 * package and icon come from its ApplicationInfo through the scanner's PackageManager, while the
 * short name and category are copied from the matched source finding. The caller's items list
 * becomes the permission list, and no company or recommendation is set.
 */
package app.scan.findings;

import android.content.pm.ApplicationInfo;

import app.scanner.store.AppEntry;

import java.util.List;

import net.cydezo.privacyscanner.R;

class AnalyticsLabelFinding extends AppEntry {

    final MalwareScanner scanner;
    final ApplicationInfo appInfo;
    final List items;
    final AppEntry sourceFinding;

    AnalyticsLabelFinding(MalwareScanner scanner, ApplicationInfo appInfo, AppEntry sourceFinding, List items) {
        this.scanner = scanner;
        this.appInfo = appInfo;
        this.sourceFinding = sourceFinding;
        this.items = items;

        // Appending the CharSequence label to a builder turns it into a String.
        setAppName(new StringBuilder("").append(appInfo.loadLabel(scanner.packageManager)).toString());
        setPackageName(appInfo.packageName);
        // Any exception from loadIcon is swallowed, and the check below then falls back to
        // getApplicationIcon when no icon ended up set.
        try{
            setIconDrawable(appInfo.loadIcon(scanner.getPackageManager()));
        }catch (Exception ignore) {}
        if(getIconDrawable() == null) {
            setIconDrawable(scanner.getPackageManager().getApplicationIcon(appInfo));
        }

        setMalwareDescription(scanner.getContext().getString(R.string.global_malware_description_analytics));
        setMalwareShortName(sourceFinding.getMalwareShortName());
        setCategory(sourceFinding.getCategory());

        setPermissions(items);
    }


}
