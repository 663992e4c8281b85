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


}
