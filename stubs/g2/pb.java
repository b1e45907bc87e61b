// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the reward of a watched video.
package g2;

public class pb {
}
