// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the banner view, which shows a plain "Ad" placeholder once loaded.
package i1;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class e_2 extends TextView {

    private String adUnitId = "";

    public e_2( Context context ) {
        super( context );
        setGravity( Gravity.CENTER );
    }

    public void setAdSize( d_2 size ) {
        setMinHeight( ( int ) ( size.heightDp * getResources().getDisplayMetrics().density ) );
    }

    public void setAdUnitId( String adUnitId ) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads the banner: one with an ad unit id shows its placeholder.
     */
    public void a( c_2 request ) {
        if ( !adUnitId.isEmpty() ) {
            setText( "Ad" );
        }
    }
}
