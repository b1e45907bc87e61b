// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// turns an ad request into the form that is sent.
package g2;

import android.content.Context;

public class yo0 {

    public static xo0 a( Context context, hr0 request ) {
        return new xo0();
    }
}
