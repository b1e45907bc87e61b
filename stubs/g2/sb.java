// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the rewarded video ad.
package g2;

import android.content.Context;

public class sb implements r1.b_2 {

    public final ib a;
    public final Context b;
    public final Object c = new Object();
    public final rb d = new rb();

    public sb( Context context, ib engine ) {
        a = engine;
        b = context;
    }
}
