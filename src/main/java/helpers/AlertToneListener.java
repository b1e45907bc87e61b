/*
 * When a sound ends, resets and releases its MediaPlayer and sets the game screen's player field
 * to null, so the screen sees no sound playing.
 */
package helpers;

import android.media.MediaPlayer;

import com.elbetra.twopicsoneword.ActivityPlayGame;

/**
 * Releases a finished sound and clears the screen's player, as the click sound does. The correct
 * and wrong tones use it too.
 */
public class AlertToneListener implements MediaPlayer.OnCompletionListener {

    private final ActivityPlayGame activity;

    public AlertToneListener( ActivityPlayGame activity ) {
        this.activity = activity;
    }

    @Override
    public void onCompletion( MediaPlayer mediaPlayer ) {
        mediaPlayer.reset();
        mediaPlayer.release();
        // The screen's field is cleared after the release, so it never keeps pointing at a player
        // released here.
        activity.mediaPlayer = null;
    }
}
