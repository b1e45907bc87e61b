/*
 * Each slot gets its own listener, made with its index in the screen's slot list. A tap undoes
 * what KeyClickListener did: it frees the key, empties the slot and has the screen reset the
 * letter colours.
 */
package helpers;

import android.view.View;

import com.elbetra.twopicsoneword.ActivityPlayGame;
import com.elbetra.twopicsoneword.R;

import model.LetterSlot;

/**
 * A tap on a typed slot sends its letter back to the key it came from and clears the red marks
 * of a wrong word. An empty or revealed slot does nothing.
 */
public class LetterClickListener implements View.OnClickListener {

    private final ActivityPlayGame activity;
    private final int position;

    public LetterClickListener( ActivityPlayGame activity, int position ) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick( View view ) {
        LetterSlot slot = activity.letterSlots.get( position );
        // A revealed slot is skipped even though it has text. An empty slot has no key, so a
        // second tap on a slot already untyped does nothing.
        if ( slot.revealed == 1 || slot.key == null ) {
            return;
        }
        // used back at 0 lets KeyClickListener accept this key again.
        slot.key.used = 0;
        slot.key.view.setText( slot.key.letter );
        slot.key.view.setBackgroundResource( R.drawable.key_bg_on );
        // Clearing the link makes the slot count as empty to this listener as well.
        slot.key = null;
        slot.view.setText( "" );
        slot.view.setBackgroundResource( R.drawable.letter_bg_off );
        // Removing a letter leaves the word incomplete, so the red marks of a wrong guess are
        // cleared at once.
        activity.resetLetterColors();
    }
}
