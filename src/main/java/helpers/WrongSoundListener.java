/*
 * Adds nothing to its parent: a finished tone is released in the same way.
 */
package helpers;

import com.elbetra.twopicsoneword.ActivityPlayGame;

public class WrongSoundListener extends AlertToneListener {

    public WrongSoundListener( ActivityPlayGame activity ) {
        super( activity );
    }
}
