package app.state;

import java.util.ArrayList;
import java.util.List;

public class EventLogger
{

	private static int count;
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
		EventLogger.whitelist 			= new ArrayList();
		EventLogger.apkSignatures 			= new ArrayList();
		EventLogger.certSignatures 		= new ArrayList();
		EventLogger.dexSignatures 			= new ArrayList();
		EventLogger.resourceSignatures 	= new ArrayList();
		EventLogger.extraSignatures 		= new ArrayList();

	}

	public static List getCertSignatures() {
		return EventLogger.certSignatures; }

	public static List getResourceSignatures() {
		return EventLogger.resourceSignatures; }

	public static List getApkSignatures() {
		return EventLogger.apkSignatures; }

	public static List getExtraSignatures() {
		return EventLogger.extraSignatures; }

	public static List getDexSignatures() {
		return EventLogger.dexSignatures; }

	public static List getWhitelist() {
		return EventLogger.whitelist; }

	public static int getCount() {
		return EventLogger.count; }

	public static void setCertSignatures( List certSignatures){
		EventLogger.certSignatures = certSignatures; }

	public static void setResourceSignatures( List resourceSignatures ){
		EventLogger.resourceSignatures = resourceSignatures; }

	public static void setApkSignatures( List apkSignatures ){
		EventLogger.apkSignatures = apkSignatures; }

	public static void setExtraSignatures( List extraSignatures ){
		EventLogger.extraSignatures = extraSignatures; }

	public static void setDexSignatures( List dexSignatures ){
		EventLogger.dexSignatures = dexSignatures; }

	public static void setWhitelist( List whitelist ){
		EventLogger.whitelist = whitelist; }

	public static void setCount( int count ){
		EventLogger.count = count; }

	public static List getSpywareApps() {
		return EventLogger.spywareApps; }

	public static void setSpywareApps( List spywareApps ){
		EventLogger.spywareApps = spywareApps; }

	public static List getHeuristicApps() {
		return EventLogger.heuristicApps; }

	public static void setHeuristicApps( List heuristicApps ){
		EventLogger.heuristicApps = heuristicApps; }

	public static List getAnalyticsApps() {
		return EventLogger.analyticsApps; }

	public static void setAnalyticsApps( List analyticsApps ){
		EventLogger.analyticsApps = analyticsApps; }

	public static List getPermissionApps() {
		return EventLogger.permissionApps; }

	public static void setPermissionApps( List permissionApps ){
		EventLogger.permissionApps = permissionApps; }

	public static List getAntiTheftApps() {
		return EventLogger.antiTheftApps; }

	public static void setAntiTheftApps( List antiTheftApps ){
		EventLogger.antiTheftApps = antiTheftApps; }

	public static List getMalwareApps() {
		return EventLogger.malwareApps; }

	public static void setMalwareApps( List malwareApps ){
		EventLogger.malwareApps = malwareApps; }

}
