/*
 * Builds a spy-app result for a running process that matched a known finding. Name, category and
 * company are copied from the source finding, and the package name is the process name. The
 * spy-app description and recommendation come from the scanner's Context. No icon or permissions
 * are set here.
 */
package app.scan.findings;

import android.app.ActivityManager;

import app.scanner.store.AppEntry;

import net.cydezo.privacyscanner.R;

class RunningAppSpyFinding extends AppEntry {

    final MalwareScanner scanner;
    final ActivityManager.RunningAppProcessInfo processInfo;
    final AppEntry sourceFinding;

    RunningAppSpyFinding(MalwareScanner scanner, AppEntry sourceFinding, ActivityManager.RunningAppProcessInfo processInfo) {
        super();
        this.scanner = scanner;
        this.sourceFinding = sourceFinding;
        this.processInfo = processInfo;
        setAppName(sourceFinding.getAppName());
        setPackageName(processInfo.processName);
        setMalwareDescription(scanner.getContext().getString(R.string.global_malware_description_spyapps));
        setRecommendation(scanner.getContext().getString(R.string.applicationdetails_text_recommendation_spyapp));
        setCategory(sourceFinding.getCategory());
        setCompany(sourceFinding.getCompany());
    }
}
