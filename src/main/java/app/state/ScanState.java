/*
 * Process-wide static store shared by every caller: signature lists by file kind, a whitelist, the
 * selected category index, and the result lists of the last scan by category. It has no
 * synchronisation. Getters return the stored list itself and setters keep the list they are given,
 * so a change made through either is seen by every other caller. It never creates instances.
 */
package app.state;

import java.util.ArrayList;
import java.util.List;

public class ScanState
{

	/**
	 * Starts at 0 until a caller sets it.
	 */
	private static int selectedCategory;
	private static List whitelist;
	private static List apkSignatures;
	private static List certSignatures;
	private static List dexSignatures;
	private static List resourceSignatures;
	private static List extraSignatures;

	// the result lists of the last scan, one per category
	private static List spywareApps = new ArrayList();
	private static List heuristicApps = new ArrayList();
	private static List analyticsApps = new ArrayList();
	private static List permissionApps = new ArrayList();
	private static List antiTheftApps = new ArrayList();
	private static List malwareApps = new ArrayList();

	static {
		ScanState.whitelist 			= new ArrayList();
		ScanState.apkSignatures 			= new ArrayList();
		ScanState.certSignatures 		= new ArrayList();
		ScanState.dexSignatures 			= new ArrayList();
		ScanState.resourceSignatures 	= new ArrayList();
		ScanState.extraSignatures 		= new ArrayList();

	}

	public static List getCertSignatures() {
		return ScanState.certSignatures; }

	public static List getResourceSignatures() {
		return ScanState.resourceSignatures; }

	public static List getApkSignatures() {
		return ScanState.apkSignatures; }

	public static List getExtraSignatures() {
		return ScanState.extraSignatures; }

	public static List getDexSignatures() {
		return ScanState.dexSignatures; }

	public static List getWhitelist() {
		return ScanState.whitelist; }

	public static int getSelectedCategory() {
		return ScanState.selectedCategory; }

	/**
	 * These setters replace the stored reference and do not merge or copy.
	 */
	public static void setCertSignatures( List certSignatures){
		ScanState.certSignatures = certSignatures; }

	public static void setResourceSignatures( List resourceSignatures ){
		ScanState.resourceSignatures = resourceSignatures; }

	public static void setApkSignatures( List apkSignatures ){
		ScanState.apkSignatures = apkSignatures; }

	public static void setExtraSignatures( List extraSignatures ){
		ScanState.extraSignatures = extraSignatures; }

	public static void setDexSignatures( List dexSignatures ){
		ScanState.dexSignatures = dexSignatures; }

	public static void setWhitelist( List whitelist ){
		ScanState.whitelist = whitelist; }

	public static void setSelectedCategory( int selectedCategory ){
		ScanState.selectedCategory = selectedCategory; }

	/**
	 * Result lists start empty and hold whatever the last setter stored.
	 */
	public static List getSpywareApps() {
		return ScanState.spywareApps; }

	public static void setSpywareApps( List spywareApps ){
		ScanState.spywareApps = spywareApps; }

	public static List getHeuristicApps() {
		return ScanState.heuristicApps; }

	public static void setHeuristicApps( List heuristicApps ){
		ScanState.heuristicApps = heuristicApps; }

	public static List getAnalyticsApps() {
		return ScanState.analyticsApps; }

	public static void setAnalyticsApps( List analyticsApps ){
		ScanState.analyticsApps = analyticsApps; }

	public static List getPermissionApps() {
		return ScanState.permissionApps; }

	public static void setPermissionApps( List permissionApps ){
		ScanState.permissionApps = permissionApps; }

	public static List getAntiTheftApps() {
		return ScanState.antiTheftApps; }

	public static void setAntiTheftApps( List antiTheftApps ){
		ScanState.antiTheftApps = antiTheftApps; }

	public static List getMalwareApps() {
		return ScanState.malwareApps; }

	public static void setMalwareApps( List malwareApps ){
		ScanState.malwareApps = malwareApps; }

}
