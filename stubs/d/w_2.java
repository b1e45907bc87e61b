// Stand-in for the support library's action bar: hands on to the framework android.app.ActionBar.
package d;

import android.app.ActionBar;

public class w_2 {

    /**
     * True when the app has hidden the bar.
     */
    public boolean q;

    private final ActionBar actionBar;

    public w_2( ActionBar actionBar ) {
        this.actionBar = actionBar;
    }

    /**
     * Shows the bar, or hides it, as the app asks.
     */
    public void g( boolean show ) {
        if ( actionBar == null ) {
            // do nothing
        }
        else if ( show ) {
            actionBar.show();
        }
        else {
            actionBar.hide();
        }
    }
}
