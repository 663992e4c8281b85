/*
 * Builds a device administrator result for an installed app without any source finding. The short
 * name, category and company are fixed: "DeviceAdministrator", DEVICE_ADMINISTRATOR and the empty
 * string. The label and permission list come from the caller, and the icon and description are
 * loaded through the scanner.
 */
package app.scan.findings;

import android.content.pm.ApplicationInfo;

import app.scanner.store.AppEntry;
import app.scanner.store.ThreatCategory;

import java.util.List;

import net.cydezo.privacyscanner.R;

class DeviceAdminFinding extends AppEntry {
    final MalwareScanner scanner;
    final String label;
    final ApplicationInfo appInfo;
    final List items;

    DeviceAdminFinding(MalwareScanner scanner, String label, ApplicationInfo appInfo, List permissionModels) {
        this.scanner = scanner;
        this.label = label;
        this.appInfo = appInfo;
        this.items = permissionModels;
        setMalwareShortName("DeviceAdministrator");
        setAppName(label);
        setPackageName(appInfo.packageName);
        // loadIcon errors are ignored, and getApplicationIcon runs only if no icon was set after
        // that attempt.
        try{
            setIconDrawable(appInfo.loadIcon(scanner.getPackageManager()));
        }catch (Exception ignore){}
        if(getIconDrawable() == null) {
            setIconDrawable(scanner.getPackageManager().getApplicationIcon(appInfo));
        }
        setMalwareDescription(scanner.getContext().getString(R.string.global_malware_description_deviceadmin));
        setCategory(ThreatCategory.DEVICE_ADMINISTRATOR);
        setCompany("");
        setPermissions(items);
    }


}
