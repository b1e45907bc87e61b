// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the app-wide holder of the rewarded video ad.
package com.google.android.gms.internal.ads;

import r1.b_2;

public class af {

    /**
     * Guards the holder and its rewarded video ad.
     */
    public static final Object d = new Object();

    private static af instance;

    public b_2 a;

    public static af a() {
        synchronized ( d ) {
            if ( instance == null ) {
                instance = new af();
            }
            return instance;
        }
    }
}
