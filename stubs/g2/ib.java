// Stand-in for the ad service (a plain stand-in, not the SDK; no ad network is reached):
// the rewarded video engine. A video loads when its ad unit id is not empty; showing it
// delivers the reward later on the main looper, as a real video ends after the call returns.
package g2;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class ib {

    private rb listener;
    private boolean loaded = false;

    public void N( rb listener ) throws RemoteException {
        this.listener = listener;
    }

    public void M2( qb request ) throws RemoteException {
        loaded = !request.adUnitId.isEmpty();
    }

    public boolean n0() throws RemoteException {
        return loaded;
    }

    /**
     * Shows the loaded video once; its reward reaches the listener when it ends.
     */
    public void Q() throws RemoteException {
        if ( loaded ) {
            loaded = false;
            new Handler( Looper.getMainLooper() ).post( new Runnable() {
                @Override
                public void run() {
                    listener.b.d( new pb() );
                }
            } );
        }
    }
}
