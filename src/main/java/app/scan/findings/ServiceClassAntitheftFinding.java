/*
 * Builds an antitheft result for a running service matched by its class. Name, category and
 * company come from the source finding, and the description and spy-app recommendation come from
 * the scanner's Context.
 */
package app.scan.findings;

import android.app.ActivityManager;

import app.scanner.store.AppEntry;

import net.cydezo.privacyscanner.R;

class ServiceClassAntitheftFinding extends AppEntry {

    final MalwareScanner scanner;
    final ActivityManager.RunningServiceInfo serviceInfo;
    final AppEntry sourceFinding;

    ServiceClassAntitheftFinding(MalwareScanner scanner, AppEntry sourceFinding, ActivityManager.RunningServiceInfo serviceInfo) {
        super();
        this.scanner = scanner;
        this.sourceFinding = sourceFinding;
        this.serviceInfo = serviceInfo;
        setAppName(sourceFinding.getAppName());
        // getShortClassName drops the package prefix: package "com.ex" with class "com.ex.Svc"
        // gives ".Svc", and this value is stored as the package name.
        setPackageName(serviceInfo.service.getShortClassName());
        setMalwareDescription(scanner.getContext().getString(R.string.global_malware_description_antitheft));
        setCategory(sourceFinding.getCategory());
        setCompany(sourceFinding.getCompany());
        setRecommendation(scanner.getContext().getString(R.string.applicationdetails_text_recommendation_spyapp));
    }

}
