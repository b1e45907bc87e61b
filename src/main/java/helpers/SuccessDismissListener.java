/*
 * Holds the game screen and acts on any dismissal of the success dialog. It uses the screen's
 * interstitial field and reload method, then always moves on to the next level.
 */
package helpers;

import android.content.DialogInterface;

import com.elbetra.twopicsoneword.ActivityPlayGame;

/**
 * When the success dialog closes, shows the interstitial ad if one is loaded, asks for the next
 * one, and loads the next level.
 */
public class SuccessDismissListener implements DialogInterface.OnDismissListener {

    private final ActivityPlayGame activity;

    public SuccessDismissListener( ActivityPlayGame activity ) {
        this.activity = activity;
    }

    @Override
    public void onDismiss( DialogInterface dialog ) {
        // A null field, with ads off, or an ad not yet loaded skips the ad, and the level still
        // loads.
        if ( activity.interstitialAd != null && activity.interstitialAd.isLoaded() ) {
            activity.interstitialAd.show();
            // A new interstitial is requested only after one has been shown.
            activity.loadInterstitialAd();
        }
        activity.loadLevel();
    }
}
