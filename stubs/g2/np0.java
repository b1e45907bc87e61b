// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the app-wide ad client registry.
package g2;

public class np0 {

    public static final np0 j = new np0();

    public final gp0 b = new gp0();
}
