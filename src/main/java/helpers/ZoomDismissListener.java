/*
 * Holds the game screen and calls its click sound on every dismissal of the dialog it is set on;
 * the test sees a player playing right after the zoomed picture is tapped closed.
 */
package helpers;

import android.content.DialogInterface;

import com.elbetra.twopicsoneword.ActivityPlayGame;

/**
 * Plays the click sound when the zoomed picture closes.
 */
public class ZoomDismissListener implements DialogInterface.OnDismissListener {

    private final ActivityPlayGame activity;

    public ZoomDismissListener( ActivityPlayGame activity ) {
        this.activity = activity;
    }

    @Override
    public void onDismiss( DialogInterface dialog ) {
        activity.playClickSound();
    }
}
