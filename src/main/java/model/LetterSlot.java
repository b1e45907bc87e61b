/*
 * Plain holder for a slot's expected letter and its TextView; key lets a typed letter go back to
 * the key it came from.
 */
package model;

import android.widget.TextView;

/**
 * One letter slot of the word. revealed is 1 once a paid aid filled it; key is the key typed into
 * it, null while it is empty.
 */
public class LetterSlot {

    public String answer;
    public TextView view;
    public int revealed = 0;
    public KeyButton key;
}
