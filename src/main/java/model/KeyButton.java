/*
 * Plain holder for a key's letter and its TextView, with a flag that the click listeners switch
 * between 0 and 1.
 */
package model;

import android.widget.TextView;

/**
 * One letter key of the game screen. used is 1 once its letter is typed, revealed or deleted.
 */
public class KeyButton {

    public String letter;
    public TextView view;
    public int used = 0;
}
