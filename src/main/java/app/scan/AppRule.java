/*
 * One signature rule: the strings that must all occur in a scanned file, and the threat category
 * reported when they do.
 */
package app.scan;

import java.util.List;

import app.scanner.store.ThreatCategory;

public class AppRule
{
	private List matches;
	private ThreatCategory threatType;

	public ThreatCategory getThreatType() {
		return threatType; }

	public List getMatches() {
		return matches; }

	public void setThreatType( ThreatCategory threatType ) {
		this.threatType = threatType; }

	public void setMatches( List matches ) {
		this.matches = matches; }

}
