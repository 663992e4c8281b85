/*
 * Presents the result of a scan on the scanner screen. It dismisses the progress dialog and stores
 * six of its seven result lists in ScanState. It then either shows a non-cancelable "nothing
 * found" dialog, or reveals the back button and one button per category. Each category button
 * shows its list's count through a template, gets its own ResultCategory listener, and is disabled
 * when its list is empty. Every list must be non-null, because isEmpty and size are called on each
 * one.
 */
package net.cydezo.privacyscanner.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;

import java.util.List;

import net.cydezo.privacyscanner.R;
import app.security.StringUtils;
import app.state.ScanState;

  class ScanResultUpdater implements Runnable {

    final ScannerActivity activity;

    final ProgressDialog progressDialog;

    /**
     * Raw List types; this class only calls isEmpty and size on them, and six of the seven go to
     * ScanState unchanged.
     */
    final List spywareApps;

    final List heuristicApps;

    final List analyticsApps;

    final List permissionApps;

    final List antiTheftApps;

    final List malwareApps;

    final List extraApps;

    ScanResultUpdater( ScannerActivity activity, ProgressDialog progressDialog, List spywareApps, List heuristicApps, List analyticsApps,
        List permissionApps, List antiTheftApps, List malwareApps, List extraApps ) {
      this.activity = activity;
      this.progressDialog = progressDialog;
      this.spywareApps = spywareApps;
      this.heuristicApps = heuristicApps;
      this.analyticsApps = analyticsApps;
      this.permissionApps = permissionApps;
      this.antiTheftApps = antiTheftApps;
      this.malwareApps = malwareApps;
      this.extraApps = extraApps;
    }

    @Override
    public void run() {
      // Whatever dismiss throws is ignored, so the results are still stored and shown even if the
      // dialog can't be closed.
      try {
        progressDialog.dismiss();
      } catch (Exception e) {
      }
      //Store results
      ScanState.setSpywareApps( spywareApps );
      ScanState.setHeuristicApps( heuristicApps );
      ScanState.setAnalyticsApps( analyticsApps );
      ScanState.setPermissionApps( permissionApps );
      ScanState.setAntiTheftApps( antiTheftApps );
      // All six lists are stored before the branch, so ScanState holds them whether or not
      // anything was found.
      ScanState.setMalwareApps( malwareApps );
      // Only when all seven lists are empty, extraApps included, is the result treated as "nothing
      // found". extraApps is never handed to ScanState and gets no button of its own.
      if ( spywareApps.isEmpty() && heuristicApps.isEmpty() && analyticsApps.isEmpty() && permissionApps.isEmpty() && extraApps.isEmpty()
          && antiTheftApps.isEmpty() && malwareApps.isEmpty() ) {
        // The dialog is not cancelable, so the back key and outside taps leave it open; only OK,
        // handled by FinishClickListener, closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder( activity.activity );
        builder.setMessage( "" + activity.getText( R.string.scan_result_nothing_found ) ).setCancelable( false )
            .setPositiveButton( "" + activity.getText( R.string.global_ok ),
                new FinishClickListener( this ) );
        AlertDialog alert = builder.create();
        alert.show();
      } else {
        // Example: if only extraApps has entries, this branch runs and all six category buttons
        // are shown but disabled, which leaves the back button as the only active control.
        Button backButton = (Button) activity.findViewById( R.id.scan_result_back_button );
        backButton.setClickable( true );
        backButton.setOnClickListener( new FinishActivityClickListener( this ) );
        backButton.setVisibility( View.VISIBLE );
        Button spyapps = (Button) activity.findViewById( R.id.scan_result_spyware );
        // Example: with 3 spyware apps, the template receives "3"; the count becomes a String by
        // concatenation with the empty string.
        spyapps.setText( StringUtils.formatTemplate( "" + activity.getText( R.string.scan_result_overview_button_spyware ), "" + spywareApps.size() ) );
        spyapps.setClickable( true );
        spyapps.setOnClickListener( new ResultCategory1ClickListener( this ) );
        spyapps.setVisibility( View.VISIBLE );
        // A zero count leaves the button visible but disabled, while its listener stays attached.
        if ( spywareApps.size() < 1 ) {
          spyapps.setEnabled( false );
        }
        Button heuristic = (Button) activity.findViewById( R.id.scan_result_heuristic );
        heuristic.setText( StringUtils.formatTemplate( "" + activity.getText( R.string.scan_result_overview_button_heuristic ), "" + heuristicApps.size() ) );
        heuristic.setClickable( true );
        heuristic.setOnClickListener( new ResultCategory2ClickListener( this ) );
        heuristic.setVisibility( View.VISIBLE );
        if ( heuristicApps.size() < 1 ) {
          heuristic.setEnabled( false );
        }
        Button permissions = (Button) activity.findViewById( R.id.scan_result_permissions );
        permissions.setText( StringUtils.formatTemplate( "" + activity.getText( R.string.scan_result_overview_button_permissions ), "" + permissionApps.size() ) );
        permissions.setClickable( true );
        // Listener numbers don't follow screen order: spyware uses 1, heuristic 2, permissions 6,
        // anti-theft 7, malware 9 and analytics 4.
        permissions.setOnClickListener( new ResultCategory6ClickListener( this ) );
        permissions.setVisibility( View.VISIBLE );
        if ( permissionApps.size() < 1 ) {
          permissions.setEnabled( false );
        }
        Button antitheft = (Button) activity.findViewById( R.id.scan_result_antitheft );
        antitheft.setText( StringUtils.formatTemplate( "" + activity.getText( R.string.scan_result_overview_button_antitheft ), "" + antiTheftApps.size() ) );
        antitheft.setClickable( true );
        antitheft.setOnClickListener( new ResultCategory7ClickListener( this ) );
        antitheft.setVisibility( View.VISIBLE );
        if ( antiTheftApps.size() < 1 ) {
          antitheft.setEnabled( false );
        }
        Button malware = (Button) activity.findViewById( R.id.scan_result_malware );
        malware.setText( StringUtils.formatTemplate( "" + activity.getText( R.string.scan_result_overview_button_malware ), "" + malwareApps.size() ) );
        malware.setClickable( true );
        malware.setOnClickListener( new ResultCategory9ClickListener( this ) );
        malware.setVisibility( View.VISIBLE );
        if ( malwareApps.size() < 1 ) {
          malware.setEnabled( false );
        }
        Button analytics = (Button) activity.findViewById( R.id.scan_result_analytics );
        analytics.setText( StringUtils.formatTemplate( "" + activity.getText( R.string.scan_result_overview_button_analytics ), "" + analyticsApps.size() ) );
        analytics.setClickable( true );
        analytics.setOnClickListener( new ResultCategory4ClickListener( this ) );
        analytics.setVisibility( View.VISIBLE );
        if ( analyticsApps.size() < 1 ) {
          analytics.setEnabled( false );
        }
      }
    }
  }
