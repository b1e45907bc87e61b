// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// an ad request as it is sent.
package g2;

public class xo0 {
}
