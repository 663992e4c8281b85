/*
 * Creates an analytics result for an installed app. Name, package and icon are read from the
 * ApplicationInfo, and the malware short name and category are taken from the source finding's own
 * values. The items list is stored both as a field and as the entry's permissions. Company and
 * recommendation stay unset.
 */
package app.scan.findings;

import android.content.pm.ApplicationInfo;

import app.scanner.store.AppEntry;

import java.util.List;

import net.cydezo.privacyscanner.R;

class AnalyticsPackageFinding extends AppEntry {
    final MalwareScanner scanner;
    final ApplicationInfo appInfo;
    final List items;
    final AppEntry sourceFinding;

    AnalyticsPackageFinding(MalwareScanner scanner, ApplicationInfo appInfo, AppEntry sourceFinding, List items) {
        this.scanner = scanner;
        this.appInfo = appInfo;
        this.sourceFinding = sourceFinding;
        this.items = items;

        setAppName(new StringBuilder("").append(appInfo.loadLabel(scanner.packageManager)).toString());
        setPackageName(appInfo.packageName);
        // A failing loadIcon is ignored, so the null check below still gives the entry an icon
        // from the ApplicationInfo overload of getApplicationIcon.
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
