/*
 * Kinds of finding an entry can carry, stored as the constant's name.
 */
package app.scanner.store;

public enum ThreatCategory {
	SPYAPPS,
	SPYAPPS_HEURISTIC,
	VIRUS,
	VIRUS_HEURISTIC,
	ANALYTICS,
	POTENTIALLY_UNWANTEND_APP,
	BADPERMISSIONS,
	DEVICE_ADMINISTRATOR,
	ANTITHEFT,
    MALWARE
}
