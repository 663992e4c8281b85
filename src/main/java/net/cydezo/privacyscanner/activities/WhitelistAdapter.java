/*
 * List adapter for whitelisted apps. For each row, it inflates a fresh whitelist row layout and
 * writes a two-line label with the app name and company. It wires a details button to
 * WhitelistDetailsClickListener for that entry and decodes the stored icon bytes into the row's
 * image. The four branches on the entry's type build identical text, so every entry gets the same
 * label.
 */
package net.cydezo.privacyscanner.activities;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.triposo.barone.EllipsizingTextView;

import java.io.ByteArrayInputStream;
import java.util.List;

import net.cydezo.privacyscanner.R;
import app.scanner.store.AppEntry;

public class WhitelistAdapter extends ArrayAdapter<AppEntry> {

  final Activity activity;

  /**
   * Kept so getView can read the entry by position; it is the same list object also passed to the
   * super constructor.
   */
  private final List<AppEntry> items;

  // constructor (the context is usually the calling activity)
  public WhitelistAdapter( Activity context, List<AppEntry> items ) {
    // getView below never uses this layout, because it inflates whitelistrowlayout itself.
    super( context, R.layout.rowlayout, items );
    this.activity = context;
    this.items = items;
  }

  @Override
  public View getView( int position, View convertView, ViewGroup parent ) {
    LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService( Activity.LAYOUT_INFLATER_SERVICE );
    // A new row is inflated on every call, and convertView is ignored, so no row views are reused.
    View rowView = inflater.inflate( R.layout.whitelistrowlayout, parent, false );
    AppEntry entry = this.items.get( position );
    String company;
    StringBuilder extraText;
    // The view is cast to EllipsizingTextView and held as a TextView; the cast throws if the
    // layout uses another class there.
    TextView appView = (EllipsizingTextView) rowView.findViewById( R.id.application_subject );
    if ( entry.isSpyAppHeuristic() ) {
      // Both of these company values count as "no company": the second line then shows the company
      // label followed by a space and nothing else.
      if ( "InitEmptyDummy".equals( entry.getCompany() )
          || "InitiallyEmptyValueNoRealNameHereJustADummy".equals( entry.getCompany() ) ) {
        company = "";
      } else {
        company = entry.getCompany();
      }
      // The text becomes the name label, a space and the app name, then a newline, the company
      // label, a space and the company.
      extraText = new StringBuilder()
          .append( activity.getText( R.string.scan_result_lable_name ) ).append( " " ).append( entry.getAppName() )
          .append( "\n" ).append( activity.getText( R.string.scan_result_lable_company ) ).append( " " )
          .append( company );
    } else if ( entry.isAnalytics() ) {
      if ( "InitEmptyDummy".equals( entry.getCompany() )
          || "InitiallyEmptyValueNoRealNameHereJustADummy".equals( entry.getCompany() ) ) {
        company = "";
      } else {
        company = entry.getCompany();
      }
      extraText = new StringBuilder()
          .append( activity.getText( R.string.scan_result_lable_name ) ).append( " " ).append( entry.getAppName() )
          .append( "\n" ).append( activity.getText( R.string.scan_result_lable_company ) ).append( " " )
          .append( company );
    } else if ( entry.isBadPermissions() ) {
      if ( "InitEmptyDummy".equals( entry.getCompany() )
          || "InitiallyEmptyValueNoRealNameHereJustADummy".equals( entry.getCompany() ) ) {
        company = "";
      } else {
        company = entry.getCompany();
      }
      extraText = new StringBuilder()
          .append( activity.getText( R.string.scan_result_lable_name ) ).append( " " ).append( entry.getAppName() )
          .append( "\n" ).append( activity.getText( R.string.scan_result_lable_company ) ).append( " " )
          .append( company );
    } else {
      if ( "InitEmptyDummy".equals( entry.getCompany() )
          || "InitiallyEmptyValueNoRealNameHereJustADummy".equals( entry.getCompany() ) ) {
        company = "";
      } else {
        company = entry.getCompany();
      }
      extraText = new StringBuilder()
          .append( activity.getText( R.string.scan_result_lable_name ) ).append( " " ).append( entry.getAppName() )
          .append( "\n" ).append( activity.getText( R.string.scan_result_lable_company ) ).append( " " )
          .append( company );
    }
    appView.setText( extraText.toString() );
    // Each row gets its own listener that holds this adapter and the row's entry, so a click opens
    // that exact entry.
    Button detailsButton = (Button) rowView.findViewById( R.id.settings_whitelist_result_detail_button );
    detailsButton.setClickable( true );
    detailsButton.setOnClickListener( new WhitelistDetailsClickListener( this, entry ) );
    // With null bytes, the image view keeps its layout background. Drawable.createFromStream may
    // return null for bytes it can't decode, and passing null to setBackgroundDrawable clears the
    // background.
    byte[] bicon = entry.getIconBytes();
    if ( bicon != null ) {
      ByteArrayInputStream iconInputStream = new ByteArrayInputStream( bicon );
      ImageView view = (ImageView) rowView.findViewById( R.id.iconImageFromApplication );
      Drawable icon = Drawable.createFromStream( iconInputStream, "" );
      view.setBackgroundDrawable( icon );
    }
    return rowView;
  }
}
