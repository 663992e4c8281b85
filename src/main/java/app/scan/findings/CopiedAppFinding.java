/*
 * Creates a finding that reuses the source finding's icon, description, category, company and
 * permissions. Its own name is the given label and its package is the ApplicationInfo's. The short
 * name is the source finding's app name, so the result points back to what it matched.
 */
package app.scan.findings;

import android.content.pm.ApplicationInfo;

import app.scanner.store.AppEntry;

class CopiedAppFinding extends AppEntry {
    final String label;
    final ApplicationInfo appInfo;
    final AppEntry sourceFinding;

    CopiedAppFinding(MalwareScanner scanner, String label, AppEntry sourceFinding, ApplicationInfo appInfo) {
        this.label = label;
        this.sourceFinding = sourceFinding;
        this.appInfo = appInfo;
        setAppName(label);
        setMalwareShortName(sourceFinding.getAppName());
        setPackageName(appInfo.packageName);
        setIconDrawable(sourceFinding.getIconDrawable());
        setMalwareDescription(sourceFinding.getMalwareDescription());
        setCategory(sourceFinding.getCategory());
        setCompany(sourceFinding.getCompany());
        setPermissions(sourceFinding.getPermissions());
    }
}
