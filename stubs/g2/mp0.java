// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// builds the rewarded video engine.
package g2;

import android.content.Context;

public class mp0 {

    public mp0( gp0 client, Context context, z6 requestConfiguration ) {
    }

    public ib b( Context context, boolean remote ) {
        return new ib();
    }
}
