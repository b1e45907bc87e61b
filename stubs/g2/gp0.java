// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the ad client.
package g2;

public class gp0 {
}
