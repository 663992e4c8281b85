/*
 * Holds the scan options read from SCANNERSETTINGS, plus excludeSystemApps, which ScanRepository
 * fills from shared preferences. The field defaults apply only to objects not loaded from the
 * database, since getScannerSettings sets every stored field from the row. Flags are plain
 * booleans here; the database keeps them as text.
 */
package app.scanner.store;

public class ScannerSettings {
    private boolean useHeuristics = false;
    private boolean includeSpyApps = false;
    private boolean includeAnalytics = false;
    private boolean includePermissions= false; 
    /**
     * Default 5 here, while a new SCANNERSETTINGS row that gets no value is given 3.
     */
    private int customPermissionLevel=5; 
    private boolean excludeFamousApps = true; 
    private boolean excludeSystemApps = true;
    private boolean includeAntitheft = true;
    /**
     * Default true here, while the column default in the schema is 'false'.
     */
    private boolean includeMalwareScan = true;
    private int customDoNotScanFilesLargerLevel = 1;

	/**
	 * Size limits in megabytes, indexed by customDoNotScanFilesLargerLevel; the eleven entries
	 * allow levels 0 to 10.
	 */
	private final int[] fileSizeLevelsMb = new int[]{1, 2, 3, 4, 5, 7, 10, 12, 15, 20, 100};

    // the level is an index into the size table in megabytes
    public long getDoNotScanFileSizeBytes() {
        // Level 1 picks 2, giving 2 * 1024 * 1024 = 2,097,152 bytes, and level 10 gives
        // 104,857,600. A level outside 0 to 10 throws ArrayIndexOutOfBoundsException.
        return fileSizeLevelsMb[this.customDoNotScanFilesLargerLevel] * 1024L * 1024L;
    }

    public int getCustomDoNotScanFilesLargerLevel() {
        return customDoNotScanFilesLargerLevel;
    }

    public int getCustomPermissionLevel() {
		return customPermissionLevel;
	}

	public boolean isExcludeFamousApps() {
		return excludeFamousApps;
	}

    public boolean isExcludeSystemApps() {
        return excludeSystemApps;
    }

	public boolean isIncludeAnalytics() {
		return includeAnalytics;
	}

	public boolean isIncludeAntitheft() {
		return includeAntitheft;
	}

	public boolean isIncludeMalwareScan() {
	    return includeMalwareScan;
    }

	public boolean isIncludePermissions() {
		return includePermissions;
	}

	public boolean isIncludeSpyApps() {
		return includeSpyApps;
	}

	public boolean isUseHeuristics() {
		return useHeuristics;
	}

	public void setCustomDoNotScanFilesLargerLevel(int customDoNotScanFilesLargerLevel) {
        this.customDoNotScanFilesLargerLevel = customDoNotScanFilesLargerLevel;
    }

	public void setCustomPermissionLevel(int customPermissionLevel) {
		this.customPermissionLevel = customPermissionLevel;
	}

	public void setExcludeFamousApps(boolean excludeFamousApps) {
		this.excludeFamousApps = excludeFamousApps;
	}

    public void setExcludeSystemApps(boolean excludeSystemApps) {
        this.excludeSystemApps = excludeSystemApps;
    }

	public void setIncludeAnalytics(boolean includeAnalytics) {
		this.includeAnalytics = includeAnalytics;
	}

	public void setIncludeAntitheft(boolean includeAntitheft) {
		this.includeAntitheft = includeAntitheft;
	}

	public void setIncludeMalwareScan(boolean includeMalwareScan) { this.includeMalwareScan = includeMalwareScan; }

	public void setIncludePermissions(boolean includePermissions) {
		this.includePermissions = includePermissions;
	}

	public void setIncludeSpyApps(boolean includeSpyApps) {
		this.includeSpyApps = includeSpyApps;
	}

	public void setUseHeuristics(boolean useHeuristics) {
		this.useHeuristics = useHeuristics;
	}
}
