// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the ad size.
package i1;

public class d_2 {

    /**
     * The standard banner, 50 dp high.
     */
    public static final d_2 l = new d_2( 50 );

    public final int heightDp;

    private d_2( int heightDp ) {
        this.heightDp = heightDp;
    }
}
