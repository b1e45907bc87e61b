// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the rewarded video listener; d() receives the reward.
package r1;

import g2.pb;

public interface c_2 {

    void d( pb rewardItem );

    void x();

    void c0();

    void e0();

    void i0();

    void f0();

    void Y( int errorCode );

    void z();
}
