// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the rewarded video ad.
package r1;

public interface b_2 {
}
