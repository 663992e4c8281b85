/*
 * Carries one scanned or whitelisted app's details together with a single ThreatCategory, and
 * ScanDatabase builds these from WHITELIST rows and writes them back. Every is* check compares
 * that one category field, so an entry answers true to at most one of them.
 */
package app.scanner.store;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class AppEntry {

	/**
	 * Starts as SPYAPPS, so an entry whose category is never set reports isSpyApp true and isSafe
	 * false.
	 */
	private ThreatCategory category = ThreatCategory.SPYAPPS;
	/**
	 * The text fields start with a placeholder string rather than null, so saveWhitelistApp still
	 * fills the not-null WHITELIST columns for fields that were never set, unless a setter stored
	 * null.
	 */
	private String malwareShortName = "InitEmptyDummy"; 
	private String malwareDescription = "InitEmptyDummy";
	private String recommendation = "InitEmptyDummy"; 
	private String company = "InitEmptyDummy";
	private String appName = "InitEmptyDummy";
	private String packageName= "InitEmptyDummy";
	private String description = "InitEmptyDummy";
	private String versionName = "InitEmptyDummy";
	/**
	 * Raw icon bytes for the WHITELIST blob column; null until set, and saveWhitelistApp stores
	 * them as given.
	 */
	private byte[] iconBytes;
	
	/**
	 * Held only in memory; ScanDatabase neither saves nor loads it.
	 */
	private Drawable iconDrawable;
	/**
	 * Raw list; saveWhitelistApp casts each element to String when it joins them.
	 */
	private List permissions = new ArrayList();

	public boolean isAnalytics() {
		return (category == ThreatCategory.ANALYTICS);
	}

	public boolean isAntitheft() {
		return (category == ThreatCategory.ANTITHEFT);
	}
	
	public boolean isDeviceAdministrator() {
		return (category == ThreatCategory.DEVICE_ADMINISTRATOR);
	}

	public boolean isMalware() {
		return (category == ThreatCategory.MALWARE);
	}
	
	public boolean isBadPermissions() {
		return (category == ThreatCategory.BADPERMISSIONS);
	}

	public boolean isPotentiallyUnwantedApp() {
		return (category == ThreatCategory.POTENTIALLY_UNWANTEND_APP);
	}

	public boolean isSpyApp() {
		return (category == ThreatCategory.SPYAPPS);
	}

	public boolean isSpyAppHeuristic() {
		return (category == ThreatCategory.SPYAPPS_HEURISTIC);
	}

	/**
	 * True when the entry matches none of the finding checks above.
	 */
	public boolean isSafe() {
		// VIRUS and VIRUS_HEURISTIC are not among these checks, so isSafe returns true for an
		// entry in either category.
		return !(isAnalytics() || isAntitheft() || isDeviceAdministrator() || isMalware() || isBadPermissions()
				|| isPotentiallyUnwantedApp() || isSpyApp() || isSpyAppHeuristic());
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPermissions(List permissions) {
		// A null argument keeps the current list, so getPermissions never returns null and the
		// save loop can always iterate it.
		if (permissions != null)
			this.permissions = permissions;
	}

	public void setRecommendation(String recommendation) {
		this.recommendation = recommendation;
	} 

	public ThreatCategory getCategory() {
		return category;
	}

	public String getCompany() {
		return company;
	}

	public String getDescription() {
		return description;
	}

	public Drawable getIconDrawable() {
		return iconDrawable;
	}

	public byte[] getIconBytes() {
		return iconBytes;
	}

	public String getMalwareDescription() {
		return malwareDescription;
	}

	public String getMalwareShortName() {
		return malwareShortName;
	}

	public String getAppName() {
		return appName;
	}

	public String getPackageName() {
		return packageName;
	}

	/**
	 * Returns the held list itself, so changes made by the caller alter this entry.
	 */
	public List getPermissions() {
		return permissions;
	}

	public String getRecommendation() {
		return recommendation;
	} 

	public String getVersionName() {
		return versionName;
	}

	public void setCategory(ThreatCategory category) {
		this.category = category;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIconDrawable(Drawable iconDrawable) {
		this.iconDrawable = iconDrawable;
	}

	public void setIconBytes(byte[] iconBytes) {
		this.iconBytes = iconBytes;
	}

	public void setMalwareDescription(String malwareDescription) {
		this.malwareDescription = malwareDescription;
	}

	public void setMalwareShortName(String malwareShortName) {
		this.malwareShortName = malwareShortName;
	}
}
