/*
 * Makes a result for an app that matches an existing finding. Only the label and package name come
 * from this app. The short name is the source's app name, and icon, description, category, company
 * and permissions are all taken over from the source finding.
 */
package app.scan.findings;

import android.content.pm.ApplicationInfo;

import app.scanner.store.AppEntry;

class ClonedAppFinding extends AppEntry{
    final String label;
    final ApplicationInfo appInfo;
    final AppEntry sourceFinding;

    ClonedAppFinding(MalwareScanner scanner, final AppEntry sourceFinding, final String label, final ApplicationInfo appInfo){

        this.sourceFinding = sourceFinding;
        this.label = label;
        this.appInfo = appInfo;
        setMalwareShortName(sourceFinding.getAppName());
        setAppName(label);
        setPackageName(appInfo.packageName);
        // The icon is the source finding's, not one loaded for this package.
        setIconDrawable(sourceFinding.getIconDrawable());
        setMalwareDescription(sourceFinding.getMalwareDescription());
        setCategory(sourceFinding.getCategory());
        setCompany(sourceFinding.getCompany());
        setPermissions(sourceFinding.getPermissions());

    }

}
