/*
 * Creates a result for a running process matched to a source finding, pairing the spy-app
 * recommendation with the antitheft description. The process name is used as the package name, and
 * name, category and company are copied from the source finding. Icon and permissions stay unset.
 */
package app.scan.findings;

import android.app.ActivityManager;

import app.scanner.store.AppEntry;

import net.cydezo.privacyscanner.R;

class RunningProcessFinding extends AppEntry {


    final MalwareScanner scanner;
    final ActivityManager.RunningAppProcessInfo processInfo;
    final AppEntry sourceFinding;


    RunningProcessFinding(MalwareScanner scanner, AppEntry sourceFinding, ActivityManager.RunningAppProcessInfo processInfo) {
        this.scanner = scanner;
        this.sourceFinding = sourceFinding;
        this.processInfo = processInfo;
        setAppName(sourceFinding.getAppName());
        setPackageName(processInfo.processName);
        setRecommendation(scanner.getContext().getString(R.string.applicationdetails_text_recommendation_spyapp));
        setMalwareDescription(scanner.getContext().getString(R.string.global_malware_description_antitheft));
        setCategory(sourceFinding.getCategory());
        setCompany(sourceFinding.getCompany());
    }

}
