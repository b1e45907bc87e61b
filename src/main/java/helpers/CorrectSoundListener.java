/*
 * Adds nothing to its parent: a finished tone is released in the same way.
 */
package helpers;

import com.elbetra.twopicsoneword.ActivityPlayGame;

public class CorrectSoundListener extends AlertToneListener {

    public CorrectSoundListener( ActivityPlayGame activity ) {
        super( activity );
    }
}
