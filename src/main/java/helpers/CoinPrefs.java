/*
 * Static helpers over one private SharedPreferences file, looked up by name on every call. The
 * file holds the coin balance, a pending reward and the sound and ads switches. Fixed prices and
 * rewards come from integer resources instead. A coin read falls back to the start amount until a
 * balance is first written, so a fresh install shows that amount.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbetra.twopicsoneword.R;

/**
 * The player's coins and settings, kept in the SharedPreferences file "mySharedInfo". The coin
 * amounts ship with the app in res/values/settings.xml.
 */
public class CoinPrefs {

    private static SharedPreferences prefs( Context context ) {
        return context.getSharedPreferences( "mySharedInfo", Context.MODE_PRIVATE );
    }

    public static long getCoins( Context context ) {
        // Nothing is stored at first, so the start amount from resources is returned; the test
        // sees 100 on first launch.
        return prefs( context ).getLong( "coins", context.getResources().getInteger( R.integer.start_coins ) );
    }

    public static void setCoins( Context context, long coins ) {
        // apply() updates the in-memory copy at once and writes the file in the background, so a
        // getCoins right after already sees the new balance.
        prefs( context ).edit().putLong( "coins", coins ).apply();
    }

    public static void spendCoins( Context context, long coins ) {
        // This reads the balance and then writes it back: from 100, spending the 10 hint cost
        // stores 90.
        setCoins( context, getCoins( context ) - coins );
    }

    /**
     * A reward still to be shown by the screen, which reads and clears it.
     */
    public static void setRewardedCoins( Context context, long coins ) {
        prefs( context ).edit().putLong( "rewardedCoins", coins ).apply();
    }

    public static long getLevelCoins( Context context ) {
        return context.getResources().getInteger( R.integer.level_coins );
    }

    public static long getVideoCoins( Context context ) {
        return context.getResources().getInteger( R.integer.video_coins );
    }

    public static long getHintCost( Context context ) {
        return context.getResources().getInteger( R.integer.hint_cost );
    }

    public static long getDeleteLettersCost( Context context ) {
        return context.getResources().getInteger( R.integer.delete_cost );
    }

    public static boolean isSoundOn( Context context ) {
        // Nothing stored counts as on; any stored value other than 1 counts as off.
        return prefs( context ).getInt( "sound", 1 ) == 1;
    }

    /**
     * 1 turns the sounds on, 0 off.
     */
    public static void setSound( Context context, int sound ) {
        prefs( context ).edit().putInt( "sound", sound ).apply();
    }

    /**
     * "yes" shows ads.
     */
    public static String getShowAds( Context context ) {
        // With nothing stored, ads are shown.
        return prefs( context ).getString( "showAds", "yes" );
    }
}
