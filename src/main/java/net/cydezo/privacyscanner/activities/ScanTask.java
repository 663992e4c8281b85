/*
 * Runs a MalwareScanner with the scanner activity's package manager, the given activity manager
 * and the given progress dialog. Only ScanException is caught, and it is turned into a
 * ManipulatedSignatureAlertRunnable posted to the scanner's UI thread; nothing else is done on
 * that path.
 */
package net.cydezo.privacyscanner.activities;

import android.app.ActivityManager;
import android.app.ProgressDialog;

import app.exception.ScanException;
import app.scan.findings.MalwareScanner;

class ScanTask	implements Runnable
{
	
	final ScannerActivity scanner;

	
	final ActivityManager activityManager;
	final ProgressDialog progressDialog;

	ScanTask(final ScannerActivity scanner, final ActivityManager activityManager, final ProgressDialog progressDialog) {
		this.scanner = scanner;		
		this.activityManager = activityManager;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
	try {
			new MalwareScanner(this.scanner.activity).runScan(this.scanner.getPackageManager(), this.activityManager, this.progressDialog, this.scanner.activity);
		
		} catch (ScanException e) {

			
			this.scanner.runOnUiThread(new ManipulatedSignatureAlertRunnable(this));

			}
		}
	}
