/*
 * Each key gets its own listener, made with the key's index in the screen's key list. A tap links
 * that key to a slot in the screen's slot list and then hands control back to the screen's answer
 * check.
 */
package helpers;

import android.view.View;

import com.elbetra.twopicsoneword.ActivityPlayGame;
import com.elbetra.twopicsoneword.R;

import model.KeyButton;
import model.LetterSlot;

/**
 * A tap on a free key puts its letter in the first empty slot, uses up the key and has the word
 * checked. A used key, or a word with no empty slot, does nothing.
 */
public class KeyClickListener implements View.OnClickListener {

    private final ActivityPlayGame activity;
    private final int position;

    public KeyClickListener( ActivityPlayGame activity, int position ) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick( View view ) {
        // position is an index into keyButtons, so the listeners must be made in the order of that
        // list.
        KeyButton key = activity.keyButtons.get( position );
        if ( key.used == 1 ) {
            return;
        }
        // Slots are scanned in list order, so the lowest-numbered empty slot is filled: with slots
        // 0 and 1 empty, the letter goes to slot 0.
        for ( LetterSlot slot : activity.letterSlots ) {
            // Revealed and typed slots both have text, so both are skipped here.
            if ( slot.view.getText().toString().equals( "" ) ) {
                slot.view.setText( key.letter );
                slot.view.setBackgroundResource( R.drawable.letter_bg_on );
                // LetterClickListener uses this link to give the letter back to this key.
                slot.key = key;
                key.used = 1;
                key.view.setText( "" );
                key.view.setBackgroundResource( R.drawable.image_placeholder );
                // The check runs after every letter; the test shows a word is judged only once
                // every slot is filled.
                activity.checkAnswer();
                // Return after one slot, so one tap fills at most one slot.
                return;
            }
        }
    }
}
