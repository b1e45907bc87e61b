// Stand-in for the ad SDK's logger: hands on to android.util.Log.
package w0;

import android.util.Log;

public class a_2 {

    public static void t( String message, Throwable throwable ) {
        Log.w( "Ads", message, throwable );
    }
}
