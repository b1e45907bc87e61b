// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// hands the rewarded video's events on to the app's listener.
package g2;

public class rb {

    public r1.c_2 b;
}
