// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the inner part of an ad request.
package g2;

public class hr0 {
}
