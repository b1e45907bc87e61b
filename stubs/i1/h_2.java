// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the interstitial ad, a plain full-screen "Ad" that a tap closes.
package i1;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class h_2 {

    private final Context context;
    private String adUnitId = "";
    private boolean loaded = false;

    public h_2( Context context ) {
        this.context = context;
    }

    public void b( String adUnitId ) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads the ad: one with an ad unit id is then ready to show.
     */
    public void a( c_2 request ) {
        loaded = !adUnitId.isEmpty();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows the loaded ad once; a new one must be loaded for the next time.
     */
    public void show() {
        loaded = false;
        final Dialog dialog = new Dialog( context, android.R.style.Theme_Black_NoTitleBar_Fullscreen );
        TextView ad = new TextView( context );
        ad.setText( "Ad" );
        ad.setGravity( Gravity.CENTER );
        ad.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                dialog.dismiss();
            }
        } );
        dialog.setContentView( ad );
        dialog.show();
    }
}
