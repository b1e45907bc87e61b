// Stand-in for the support library's activity base class: hands on to android.app.Activity.
package d;

import android.app.Activity;

public class h_2 extends Activity {

    private w_2 actionBarHolder;

    /**
     * The support action bar: a holder of the framework action bar that this activity's theme
     * gives.
     */
    public w_2 r() {
        if ( actionBarHolder == null ) {
            actionBarHolder = new w_2( getActionBar() );
        }
        return actionBarHolder;
    }
}
