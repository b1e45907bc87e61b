// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the ad request and its builder.
package i1;

import g2.hr0;

public class c_2 {

    public final hr0 a;

    private c_2( hr0 innerRequest ) {
        a = innerRequest;
    }

    public static class a_2 {

        public c_2 a() {
            return new c_2( new hr0() );
        }
    }
}
