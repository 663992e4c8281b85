/*
 * Builds a spy-app result for a running service matched to a source finding. The package field
 * takes the hosting process name from serviceInfo.process, and name, category and company come
 * from the source. The spy-app description and recommendation strings are read through the
 * scanner's Context. Icon and permissions are left unset.
 */
package app.scan.findings;

import android.app.ActivityManager;

import app.scanner.store.AppEntry;

import net.cydezo.privacyscanner.R;

class RunningServiceSpyFinding extends AppEntry {

    final MalwareScanner scanner;
    final ActivityManager.RunningServiceInfo serviceInfo;
    final AppEntry sourceFinding;

    RunningServiceSpyFinding(MalwareScanner scanner, AppEntry sourceFinding, ActivityManager.RunningServiceInfo serviceInfo) {
        super();
        this.scanner = scanner;
        this.sourceFinding = sourceFinding;
        this.serviceInfo = serviceInfo;
        setAppName(sourceFinding.getAppName());
        setPackageName(serviceInfo.process);
        setMalwareDescription(scanner.getContext().getString(R.string.global_malware_description_spyapps));
        setRecommendation(scanner.getContext().getString(R.string.applicationdetails_text_recommendation_spyapp));
        setCategory(sourceFinding.getCategory());
        setCompany(sourceFinding.getCompany());
    }

}
