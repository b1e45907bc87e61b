// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// a rewarded video request for one ad unit.
package g2;

public class qb {

    public final String adUnitId;

    public qb( xo0 request, String adUnitId ) {
        this.adUnitId = adUnitId;
    }
}
