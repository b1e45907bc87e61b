/*
 * Runs one round of a two-picture word puzzle. It takes the lowest unplayed level from SQLite,
 * shows that level's two asset images, and builds blank answer slots and a 12-key letter board
 * from the word plus random filler letters. Key and slot taps go to KeyClickListener and
 * LetterClickListener, and checkAnswer judges the board once every slot is filled, recording the
 * level and paying coins on success. Hint, reveal-half and delete-letters dialogs spend coins kept
 * by CoinPrefs and edit the shared keyButtons and letterSlots lists in place. Rewarded-video
 * callbacks store a pending coin amount that showRewardedCoins later shows and clears, and every
 * sound shares the single mediaPlayer field.
 */
package com.elbetra.twopicsoneword;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import helpers.AlertToneListener;
import helpers.CoinPrefs;
import helpers.CorrectSoundListener;
import helpers.DatabaseHelper;
import helpers.KeyClickListener;
import helpers.LetterClickListener;
import helpers.SuccessDismissListener;
import helpers.WrongSoundListener;
import helpers.ZoomDismissListener;

import model.KeyButton;
import model.LetterSlot;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.internal.ads.af;

import d.h_2;
import d.w_2;

import g2.gp0;
import g2.hr0;
import g2.ib;
import g2.mp0;
import g2.np0;
import g2.pb;
import g2.qb;
import g2.rb;
import g2.sb;
import g2.xo0;
import g2.yo0;
import g2.z6;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Besides the activity itself, this class takes the r1.c_2 callbacks. Only d, which credits reward
 * coins, does any work; the other overrides at the end are empty.
 */
public class ActivityPlayGame extends h_2 implements r1.c_2 {

    public static final int UNUSED_INT = 0;
    public ImageView firstImage;
    public ImageView secondImage;
    public FlexboxLayout wordLayout;
    public LinearLayout firstKeysLayout;
    public LinearLayout secondKeysLayout;
    public TextView coinsText;
    public TextView wordText;
    public TextView levelText;
    public TextView refreshCoinsText;
    public RelativeLayout backButton;
    public ImageView volumeButton;
    public RelativeLayout reveal1Layout;
    public RelativeLayout reveal2Layout;
    public LinearLayout freeCoinsLayout;
    public LinearLayout hintLayout;
    public LinearLayout deleteLayout;
    public LinearLayout addCoinsLayout;
    public LinearLayout refreshCoinsLayout;
    public SQLiteDatabase database = null;
    public String word = "";
    /**
     * Holds a placeholder until onCreate replaces it with 43 dp in pixels. The value is the width
     * and height of every slot and key view.
     */
    public int letterSize = 75;
    /**
     * Holds a placeholder until onCreate sets it to 12 dp in pixels. It is the fixed text size, or
     * the auto-size ceiling, for slots and keys.
     */
    public int textSize = 16;
    /**
     * Number of the level on screen, taken from the games table. loadLevel treats 0 as "no
     * unplayed row found", so stored levels must be non-zero.
     */
    public int level = 0;
    /**
     * loadLevel uppercases this in place on every call. Repeating it changes nothing, and filler
     * keys are always drawn from these 26 letters.
     */
    public String alphabet = "abcdefghijklmnopqrstuvwxyz";
    public MediaPlayer mediaPlayer = null;
    public i1.h_2 interstitialAd = null;
    public r1.b_2 rewardedAd;
    /**
     * Starts at 1 and goes up by one for each paid hint, reveal or delete. Above 3, SuccessDialog
     * offers doubled coins; Next in SuccessDialog, or a doubled reward, sets it back to 1.
     */
    public int playCount = 1;
    /**
     * Written by the image click listeners just before ZoomImageDialog is built. That dialog's
     * onCreate reads it to choose which asset to enlarge.
     */
    public String imagePath = "";
    /**
     * "x" for a plain free-coins video, "2x" for the doubled offer in SuccessDialog. d pays double
     * only when this is "2x" and playCount is still above 3.
     */
    public String rewardType = "";
    /**
     * One entry per letter of the uppercased word with spaces removed, in word order. It is the
     * source of each slot's answer.
     */
    public ArrayList<String> wordLetters;
    /**
     * The word's letters plus filler letters, shuffled. Index i here is the letter on key i, and
     * the same index is used in keyButtons.
     */
    public ArrayList<String> keyLetters;
    public ArrayList<String> extraLetters;
    /**
     * Parallel to keyLetters. Each entry's used flag marks a key that is typed into a slot,
     * revealed or deleted, and the dialogs skip such keys.
     */
    public ArrayList<KeyButton> keyButtons;
    /**
     * One slot per answer letter, in word order. revealed == 1 marks a hint-filled slot that keeps
     * its letter and colour.
     */
    public ArrayList<LetterSlot> letterSlots;
    /**
     * Written by showRevealDialog before RevealHalfDialog is built: 0 means the first half of the
     * slots and 1 the second half.
     */
    public int revealHalf = 0;

    @Override
    public void onCreate( Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_play_game );

        w_2 actionBar = r();
        if ( !actionBar.q ) {
            actionBar.q = true;
            actionBar.g( false );
        }

        // display Google Ads Banner
        if ( !CoinPrefs.getShowAds( this ).equals( "yes" ) ) {
            // do nothing
        }
        else {
            String banner = getResources().getString( R.string.admob_banner );

            if ( !banner.equals( "" ) ) {
                FrameLayout container = findViewById( R.id.playBannerFrame );
                i1.e_2 adView = new i1.e_2( this );
                adView.setAdSize( i1.d_2.l );
                adView.setAdUnitId( banner );
                container.addView( adView );
                i1.c_2 adRequest = new i1.c_2.a_2().a();
                adView.a( adRequest );
            }
        }

        // Ads
        loadRewardedAd();
        // This shows coins earned by a reward that was credited while this screen was not showing.
        // Its dismiss listener uses refreshCoinsLayout, which is bound below, but it only runs
        // once the user closes the dialog, after onCreate has finished.
        showRewardedCoins();
        loadInterstitialAd();

        // Converts dp to pixels with rounding. At density 2.0, 43 * 2 + 0.5 = 86.5 becomes 86 px
        // for letterSize, and 12 * 2 + 0.5 = 24.5 becomes 24 px for textSize.
        float scale = this.getApplicationContext().getResources().getDisplayMetrics().density;
        letterSize = ( int ) ( ( 43 * scale ) + 0.5f );
        textSize = ( int ) ( ( 12 * scale ) + 0.5f );

        firstImage = findViewById( R.id.imageView1 );
        secondImage = findViewById( R.id.imageView2 );
        coinsText = findViewById( R.id.coinsTextView );
        wordText = findViewById( R.id.wordTextView );
        levelText = findViewById( R.id.levelTextView );
        wordLayout = findViewById( R.id.wordLettersLayout );
        firstKeysLayout = findViewById( R.id.keysLayout1 );
        secondKeysLayout = findViewById( R.id.keysLayout2 );

        backButton = findViewById( R.id.backBtn );
        freeCoinsLayout = findViewById( R.id.freeCoins );
        hintLayout = findViewById( R.id.hint );
        deleteLayout = findViewById( R.id.deleteLetters );
        addCoinsLayout = findViewById( R.id.addCoinsLayout );
        refreshCoinsLayout = findViewById( R.id.refreshCoinsLayout );
        refreshCoinsText = findViewById( R.id.refreshCoinsTextView );
        volumeButton = findViewById( R.id.volume );
        reveal1Layout = findViewById( R.id.reveal1 );
        reveal2Layout = findViewById( R.id.reveal2 );

        // The word view stays hidden, but loadLevel still writes the level's word into it.
        wordText.setVisibility( View.GONE );
        // The coin-change badge appears only while showCoinChange animates it.
        refreshCoinsLayout.setVisibility( View.GONE );

        // With ads off the free-coins entry is hidden, though addCoinsLayout still opens the same
        // dialog.
        if ( !CoinPrefs.getShowAds( this ).equals( "yes" ) ) {
            freeCoinsLayout.setVisibility( View.GONE );
        }

        androidx.appcompat.widget.o_2.b( this, freeCoinsLayout );

        // The sound preference decides the starting icon; the layout's default is kept when sound
        // is on.
        if ( !CoinPrefs.isSoundOn( getApplicationContext() ) ) {
            volumeButton.setBackground( ContextCompat.getDrawable( this, R.drawable.volume_off ) );
        }

        // One writable connection serves every query and insert on this screen. onDestroy closes
        // it.
        DatabaseHelper dbHelper = new DatabaseHelper( this );
        database = dbHelper.getWritableDatabase();

        // With "none" the amount 20 is ignored. The call only copies the stored coin total into
        // coinsText and keeps the badge hidden.
        showCoinChange( 20, "none" );

        // This must run after the views are bound and the database is open, because it fills the
        // image views and the word and key layouts and reads both tables.
        loadLevel();

        volumeButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Turning sound off also cuts any sound that is playing. Turning it on plays
                // nothing until the next event.
                if ( CoinPrefs.isSoundOn( getApplicationContext() ) ) {
                    CoinPrefs.setSound( getApplicationContext(), 0 );
                    stopSound();
                    volumeButton.setBackground( ContextCompat.getDrawable( getApplicationContext(), R.drawable.volume_off ) );
                }
                else {
                    CoinPrefs.setSound( getApplicationContext(), 1 );
                    volumeButton.setBackground( ContextCompat.getDrawable( getApplicationContext(), R.drawable.volume_up ) );
                }
            }
        } );

        backButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                playClickSound();
                finish();
            }
        } );

        freeCoinsLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // Marks the reward as a plain one, so d pays single coins even when playCount is
                // above 3.
                rewardType = "x";
                playClickSound();
                showFreeCoinsDialog( ActivityPlayGame.this );
            }
        } );

        addCoinsLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                rewardType = "x";
                playClickSound();
                showFreeCoinsDialog( ActivityPlayGame.this );
            }
        } );

        hintLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                playClickSound();

                Dialog dialog;
                dialog = new RevealLetterDialog( ActivityPlayGame.this );
                dialog.setCanceledOnTouchOutside( true );
                // The dialog is shown only while the activity is not finishing. The window is
                // still sized afterwards, and the width and animation take effect on the shown
                // window.
                if ( !isFinishing() )
                    dialog.show();

                Window window = dialog.getWindow();
                if ( window != null ) {
                    window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );
                    window.getAttributes().windowAnimations = R.style.myDialogAnim;
                }
            }
        } );

        reveal1Layout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                playClickSound();
                // Part 0 asks RevealHalfDialog for the first half of the slots; reveal2Layout
                // passes 1 for the second half.
                showRevealDialog( ActivityPlayGame.this, 0 );
            }
        } );

        reveal2Layout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                playClickSound();
                showRevealDialog( ActivityPlayGame.this, 1 );
            }
        } );

        deleteLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                playClickSound();

                Dialog dialog;
                dialog = new DeleteLettersDialog( ActivityPlayGame.this );
                dialog.setCanceledOnTouchOutside( true );
                if ( !isFinishing() )
                    dialog.show();

                Window window = dialog.getWindow();
                if ( window != null ) {
                    window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );
                    window.getAttributes().windowAnimations = R.style.myDialogAnim;
                }
            }
        } );

    }

    /**
     * Finds the level, loads its pictures and rebuilds both letter areas from scratch. Calling it
     * again replaces every slot and key view and the five lists, so no state carries over from the
     * previous level.
     */
    public final void loadLevel() {

        word = "";
        level = 0;
        int count = 0;

        // Picks the lowest-numbered level that has no row in playedgames. Because of LIMIT 1 the
        // loop reads at most one row.
        String sql = "SELECT name, level FROM games WHERE level NOT IN(SELECT level FROM playedgames)  ORDER BY level LIMIT 1";
        Cursor myCursor = database.rawQuery( sql, null );
        try {
            while ( myCursor.moveToNext() ) {
                level = myCursor.getInt( myCursor.getColumnIndex( "level" ) );
                word = myCursor.getString( myCursor.getColumnIndex( "name" ) );
            }
        }
        finally {
            myCursor.close();
        }

        // Level is still 0 when every level is already in playedgames. Clearing that table and
        // querying again starts the game over from the lowest level.
        if ( level == 0 ) {
            sql = "DELETE FROM playedgames ";
            myCursor = database.rawQuery( sql, null );
            try {
                // stepping the cursor runs the delete
                while ( myCursor.moveToNext() ) {
                }
            }
            finally {
                myCursor.close();
            }

            sql = "SELECT name, level FROM games WHERE level NOT IN(SELECT level FROM playedgames)  ORDER BY level LIMIT 1";
            myCursor = database.rawQuery( sql, null );
            try {
                while ( myCursor.moveToNext() ) {
                    level = myCursor.getInt( myCursor.getColumnIndex( "level" ) );
                    word = myCursor.getString( myCursor.getColumnIndex( "name" ) );
                }
            }
            finally {
                myCursor.close();
            }

        }

        AssetManager assetManager = getAssets();

        InputStream istr1;
        InputStream istr2;
        Bitmap bitmap;
        try {
            // Assets are named by level, so level 7 loads images/ans7_1.jpg and images/ans7_2.jpg.
            // If either open throws, the rest of this block is skipped and the method carries on
            // with the letters.
            istr1 = assetManager.open( "images/ans" + level + "_1.jpg" );
            istr2 = assetManager.open( "images/ans" + level + "_2.jpg" );
            bitmap = BitmapFactory.decodeStream( istr1 );
            firstImage.setImageBitmap( bitmap );
            bitmap = BitmapFactory.decodeStream( istr2 );
            secondImage.setImageBitmap( bitmap );
            istr1.close();
            istr2.close();

            firstImage.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    // The path is rebuilt from level at click time, so it follows whichever level
                    // is loaded when the tap happens.
                    imagePath = "images/ans" + level + "_1.jpg";
                    showZoomImage( ActivityPlayGame.this );
                }
            } );

            secondImage.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View view ) {
                    imagePath = "images/ans" + level + "_2.jpg";
                    showZoomImage( ActivityPlayGame.this );
                }
            } );

        }
        catch ( IOException e ) {
            // do nothing
        }

        // level number
        String levelLabel = "level ";
        // The label counts played rows rather than showing the level column. With 4 rows in
        // playedgames it reads "level 5", whatever level number was picked.
        sql = "SELECT COUNT(*) count FROM playedgames ";
        myCursor = database.rawQuery( sql, null );
        try {
            while ( myCursor.moveToNext() ) {
                count = myCursor.getInt( myCursor.getColumnIndex( "count" ) );
            }
        }
        finally {
            myCursor.close();
        }
        levelLabel = levelLabel + ( count + 1 );

        // The word view gets the word exactly as stored; the slots below use the uppercased form
        // without spaces.
        wordText.setText( word );
        levelText.setText( levelLabel );

        // For example, "ice cream" becomes "ICECREAM", which gives 8 slots.
        word = word.toUpperCase();
        word = word.replaceAll( " ", "" );
        char[] wordChars = word.toCharArray();
        alphabet = alphabet.toUpperCase();
        char[] alphabetCh = alphabet.toCharArray();
        keyButtons = new ArrayList<>();
        letterSlots = new ArrayList<>();
        extraLetters = new ArrayList<>();
        wordLetters = new ArrayList<>();
        keyLetters = new ArrayList<>();
        // Every word letter also becomes a key, so a letter that appears twice in the word gets
        // two keys.
        for ( int k = 0; k < wordChars.length; k++ ) {
            wordLetters.add( wordChars[k] + "" );
            keyLetters.add( wordChars[k] + "" );
        }
        for ( int k = 0; k < alphabetCh.length; k++ ) {
            extraLetters.add( alphabetCh[k] + "" );
        }
        // add more extra letters
        Collections.shuffle( extraLetters );
        // Adds 12 minus the word length in fillers from the shuffled alphabet. "ICECREAM" gets 4
        // fillers for 12 keys in all, and a filler may repeat a word letter. The two six-key rows
        // below read exactly indices 0 to 11.
        for ( int k = 0; k < 12 - wordLetters.size(); k++ ) {
            keyLetters.add( extraLetters.get( k ) );
        }
        // Shuffling after the fillers are added mixes word letters and fillers across both rows.
        Collections.shuffle( keyLetters );

        // add view to word layout
        wordLayout.removeAllViews();
        // Slots start blank with the off background. Each slot's index matches its position in
        // wordLetters and letterSlots.
        for ( int i = 0; i < wordLetters.size(); i++ ) {

            TextView letterView = new TextView( this );
            letterView.setBackgroundResource( R.drawable.letter_bg_off );
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams( letterSize, letterSize );
            lParams.leftMargin = 3;
            lParams.rightMargin = 3;
            lParams.topMargin = 3;
            lParams.bottomMargin = 3;

            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                // On API 26 and up the text auto-sizes between 10 and textSize in dp, in
                // steps of 1. Older versions get the fixed size.
                letterView.setAutoSizeTextTypeUniformWithConfiguration( 10, textSize, 1, TypedValue.COMPLEX_UNIT_DIP );
            }
            else {
                letterView.setTextSize( TypedValue.COMPLEX_UNIT_PX, textSize );
            }

            letterView.setTextColor( getResources().getColor( R.color.black ) );
            letterView.setTypeface( null, Typeface.BOLD );
            letterView.setGravity( Gravity.CENTER );

            wordLayout.addView( letterView, lParams );

            // The slot pairs the expected letter with its view. checkAnswer and the hint dialogs
            // compare the two.
            LetterSlot newLetter = new LetterSlot();
            newLetter.answer = wordLetters.get( i );
            newLetter.view = letterView;
            letterSlots.add( newLetter );
        }
        // animation left to right
        Animation anim = AnimationUtils.loadAnimation( ActivityPlayGame.this, R.anim.left_to_right );
        anim.reset();
        wordLayout.clearAnimation();
        wordLayout.startAnimation( anim );

        // click listeners for the letter slots
        for ( int i = 0; i < letterSlots.size(); i++ ) {
            androidx.appcompat.widget.o_2.b( this, letterSlots.get( i ).view );
            final int position = i;
            // Each slot listener knows its index. The reveal dialogs also call this listener
            // directly with a null view to send a typed key back before revealing.
            letterSlots.get( i ).view.setOnClickListener( new LetterClickListener( this, position ) );
        }

        // add view to keys layout
        firstKeysLayout.removeAllViews();
        secondKeysLayout.removeAllViews();
        for ( int i = 0; i < 6; i++ ) {
            TextView keyView = new TextView( this );
            keyView.setBackgroundResource( R.drawable.key_bg_on );
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams( letterSize, letterSize );
            lParams.leftMargin = 3;
            lParams.rightMargin = 3;
            lParams.topMargin = 3;
            lParams.bottomMargin = 3;
            keyView.setText( keyLetters.get( i ) );

            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                keyView.setAutoSizeTextTypeUniformWithConfiguration( 10, textSize, 1, TypedValue.COMPLEX_UNIT_DIP );
            }
            else {
                keyView.setTextSize( TypedValue.COMPLEX_UNIT_PX, textSize );
            }

            keyView.setTextColor( getResources().getColor( R.color.black ) );
            keyView.setTypeface( null, Typeface.BOLD );
            keyView.setGravity( Gravity.CENTER );

            firstKeysLayout.addView( keyView, lParams );

            KeyButton newKey = new KeyButton();
            newKey.letter = keyLetters.get( i );
            newKey.view = keyView;
            keyButtons.add( newKey );
        }

        for ( int i = 6; i < 12; i++ ) {
            TextView keyView = new TextView( this );
            keyView.setBackgroundResource( R.drawable.key_bg_on );
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams( letterSize, letterSize );
            lParams.leftMargin = 3;
            lParams.rightMargin = 3;
            lParams.topMargin = 3;
            lParams.bottomMargin = 3;
            keyView.setText( keyLetters.get( i ) );
            keyView.setTextSize( TypedValue.COMPLEX_UNIT_PX, textSize );
            keyView.setTextColor( getResources().getColor( R.color.black ) );
            keyView.setTypeface( null, Typeface.BOLD );
            keyView.setGravity( Gravity.CENTER );

            secondKeysLayout.addView( keyView, lParams );

            KeyButton newKey = new KeyButton();
            newKey.letter = keyLetters.get( i );
            newKey.view = keyView;
            keyButtons.add( newKey );
        }

        // click listeners for the key buttons
        for ( int i = 0; i < keyButtons.size(); i++ ) {
            final int position = i;
            // Each key listener receives the index of its KeyButton.
            keyButtons.get( i ).view.setOnClickListener( new KeyClickListener( this, position ) );
        }

    }

    /**
     * Compares every slot's text with its answer. It acts only when no slot is blank, so it can be
     * called after any change to the board: on a full, correct board the player wins, and on a
     * full, wrong board the player is told.
     */
    public final void checkAnswer() {

        boolean anyEmpty = false;
        // check if one or more letters are empty
        for ( int i = 0; i < letterSlots.size(); i++ ) {
            if ( letterSlots.get( i ).view.getText().equals( "" ) ) {
                anyEmpty = true;
                break;
            }
        }

        boolean isCorrect = true;
        // check answer
        for ( int i = 0; i < letterSlots.size(); i++ ) {
            if ( !letterSlots.get( i ).answer.equals( letterSlots.get( i ).view.getText().toString() ) ) {
                isCorrect = false;
                break;
            }
        }

        // A board with any blank slot is left as it is, so a partly filled word draws neither a
        // win nor a wrong-answer signal.
        if ( !anyEmpty ) {
            if ( isCorrect ) {

                stopSound();

                if ( CoinPrefs.isSoundOn( getApplicationContext() ) ) {
                    // correct tone
                    mediaPlayer = MediaPlayer.create( ActivityPlayGame.this, R.raw.correct );
                    mediaPlayer.setOnCompletionListener( new CorrectSoundListener( this ) );
                    mediaPlayer.start();
                }

                // This row makes the next loadLevel query skip the level just solved.
                ContentValues contentValues = new ContentValues();
                contentValues.put( "level", level );
                database.insert( "playedgames", null, contentValues );

                // The reward is saved before showCoinChange runs, because that method reads the
                // stored total for coinsText.
                long coinsTemp = CoinPrefs.getCoins( this );
                coinsTemp = coinsTemp + CoinPrefs.getLevelCoins( this );
                CoinPrefs.setCoins( this, coinsTemp );
                showCoinChange( CoinPrefs.getLevelCoins( this ), "up" );

                Dialog dialog;
                dialog = new SuccessDialog( this );
                dialog.setCanceledOnTouchOutside( true );
                if ( !isFinishing() )
                    dialog.show();

                // The listener is attached after show, and it still fires when the dialog is
                // dismissed. SuccessDismissListener gets this activity for what follows the win.
                dialog.setOnDismissListener( new SuccessDismissListener( this ) );

                Window window = dialog.getWindow();
                if ( window != null ) {
                    window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT );
                    window.getAttributes().windowAnimations = R.style.myDialogAnim;
                }

            }
            else {

                // highlight wrong letters
                for ( int i = 0; i < letterSlots.size(); i++ ) {
                    // Only slots filled by typing turn red. Revealed slots keep their black hint
                    // text, and resetLetterColors later turns the red slots back to black.
                    if ( letterSlots.get( i ).revealed == 0 ) {
                        letterSlots.get( i ).view.setTextColor( getResources().getColor( R.color.red ) );
                    }
                }

                stopSound();

                if ( CoinPrefs.isSoundOn( getApplicationContext() ) ) {
                    // wrong tone
                    mediaPlayer = MediaPlayer.create( ActivityPlayGame.this, R.raw.wrong );
                    mediaPlayer.setOnCompletionListener( new WrongSoundListener( this ) );
                    mediaPlayer.start();
                }
                // animation shake
                Animation anim = AnimationUtils.loadAnimation( ActivityPlayGame.this, R.anim.shake );
                anim.reset();
                wordLayout.clearAnimation();
                wordLayout.startAnimation( anim );

                Toast.makeText( this, "Wrong answer", Toast.LENGTH_LONG ).show();
            }

        }

    }

    /**
     * Does nothing unless the ads pref is "yes", and rewardedAd stays null in that case, so
     * showRewardedAd finds no video. Otherwise it reuses or creates the instance held on af.a()
     * under the lock af.d. It then hands this activity, which implements r1.c_2 and so supplies
     * d(), in through the wrapper, and requests a video with the admob_video id. A RemoteException
     * is logged and that step is dropped.
     */
    public final void loadRewardedAd() {

        // display Google Ads Video
        if ( !CoinPrefs.getShowAds( this ).equals( "yes" ) ) {
            // do nothing
        }
        else {
            // Preload a rewarded video ad
            af mobileAds = af.a();
            // rewardedAd now refers to the same instance that af.a() holds, so a second call
            // reuses that instance instead of building another.
            synchronized ( af.d ) {
                r1.b_2 realRewardedAd = mobileAds.a;
                if ( realRewardedAd == null ) {
                    z6 requestConfiguration = new z6();
                    gp0 client = np0.j.b;
                    mp0 builder = new mp0( client, this, requestConfiguration );
                    ib mobileAdsEventReceiver = builder.b( this, false );
                    realRewardedAd = new sb( this, mobileAdsEventReceiver );
                    mobileAds.a = realRewardedAd;
                }
                rewardedAd = realRewardedAd;
            }

            sb rewardedVideoAd = ( sb ) rewardedAd;

            // The receiver field is read under rewardedVideoAd.c for both the listener step and
            // the load step. When it is null, both steps are skipped without an error.
            synchronized ( rewardedVideoAd.c ) {
                rb listenerWrapper = rewardedVideoAd.d;
                listenerWrapper.b = this;
                ib mobileAdsEventReceiver = rewardedVideoAd.a;
                if ( mobileAdsEventReceiver != null ) {
                    try {
                        mobileAdsEventReceiver.N( listenerWrapper );
                    }
                    catch ( RemoteException e ) {
                        w0.a_2.t( "#007 Could not call remote method.", e );
                    }
                }
            }

            // The id comes from resources and is passed to qb with the request.
            String videoId = getResources().getString( R.string.admob_video );

            i1.c_2 adRequest = new i1.c_2.a_2().a();

            hr0 innerAdRequest = adRequest.a;

            // load the video ad
            synchronized ( rewardedVideoAd.c ) {
                ib mobileAdsEventReceiver = rewardedVideoAd.a;
                if ( mobileAdsEventReceiver != null ) {
                    try {
                        xo0 parcel = yo0.a( rewardedVideoAd.b, innerAdRequest );
                        qb videoRequest = new qb( parcel, videoId );
                        mobileAdsEventReceiver.M2( videoRequest );
                    }
                    catch ( RemoteException e ) {
                        w0.a_2.t( "#007 Could not call remote method.", e );
                    }
                }

            }

        }

    }

    @Override
    public void d( pb rewardItem ) {
        Toast.makeText( this, getString( R.string.you_can_play_the_game_now ), Toast.LENGTH_LONG ).show();
        long coinsTemp = CoinPrefs.getCoins( this );
        long rewardedCoins;

        // Doubling needs both conditions. With 20 video coins, playCount 4 and rewardType "2x" the
        // credit is 40 and playCount returns to 1; with playCount 2 the credit stays 20.
        if ( playCount > 3 && rewardType.equals( "2x" ) ) {
            rewardedCoins = CoinPrefs.getVideoCoins( this ) * 2;
            playCount = 1;
        }
        else {
            rewardedCoins = CoinPrefs.getVideoCoins( this );
        }

        coinsTemp = coinsTemp + rewardedCoins;

        CoinPrefs.setRewardedCoins( this, rewardedCoins );
        CoinPrefs.setCoins( this, coinsTemp );

        // Coins reward dialog
        showRewardedCoins();
    }

    /**
     * revealHalf must be set before show, because RevealHalfDialog reads it in onCreate, which
     * runs when the dialog is first shown.
     */
    public static void showRevealDialog( ActivityPlayGame activity, int part ) {

        activity.revealHalf = part;

        Dialog dialog;
        dialog = activity.new RevealHalfDialog( activity );
        dialog.setCanceledOnTouchOutside( true );
        if ( !activity.isFinishing() )
            dialog.show();

        Window window = dialog.getWindow();
        if ( window != null ) {
            window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );
            window.getAttributes().windowAnimations = R.style.myDialogAnim;
        }

    }

    /**
     * Confirms and performs a reveal of one half of the slots for three times the hint cost. It
     * reads and changes the outer activity's slots, keys and revealHalf directly.
     */
    public class RevealHalfDialog extends Dialog implements
            View.OnClickListener {

        public Activity activity;

        public RevealHalfDialog( Activity activity ) {
            super( activity );
            this.activity = activity;

            Window window = getWindow();
            window.getAttributes().windowAnimations = R.style.myDialogAnim;
        }

        @Override
        public void onCreate( Bundle savedInstanceState ) {
            super.onCreate( savedInstanceState );
            requestWindowFeature( Window.FEATURE_NO_TITLE );
            setContentView( R.layout.dialog_hint );

            TextView message = findViewById( R.id.text );
            TextView coinsCost = findViewById( R.id.coins );

            String messageText;
            if ( revealHalf == 0 ) {
                messageText = "Reveal the first half of the word ";
            }
            else {
                messageText = "Reveal the second half of the word ";
            }

            // With a hint cost of 10 the price is 30 and the dialog shows "-30". The warning text
            // replaces the offer, but OK stays active and onClick checks the balance again.
            long cost = CoinPrefs.getHintCost( activity ) * 3;
            if ( CoinPrefs.getCoins( activity ) < cost ) {
                messageText = "Not Enough Coins! ";
            }

            String text;
            message.setText( messageText );
            text = "-" + cost;
            coinsCost.setText( text );

            Button ok = findViewById( R.id.btn_ok );
            Button cancel = findViewById( R.id.btn_cancel );
            ok.setOnClickListener( this );
            cancel.setOnClickListener( this );
        }

        @Override
        public void onClick( View view ) {
            switch ( view.getId() ) {
                // OK spends coins only when the balance covers the price. Otherwise it just plays
                // the alert and closes.
                case R.id.btn_ok:
                    playAlertSound( ActivityPlayGame.this );
                    long price = CoinPrefs.getHintCost( activity ) * 3;

                    if ( CoinPrefs.getCoins( activity ) >= price ) {

                        ArrayList<Integer> availableLetters = new ArrayList<>();

                        int start;
                        int end;
                        // For 7 slots, the first half covers indices 0 to 3 (7 / 2 + 1 = 4) and
                        // the second covers 3 to 6. For 6 slots the halves are 0 to 3 and 3 to 5.
                        // In both cases the middle slot belongs to both halves.
                        if ( revealHalf == 0 ) {
                            start = 0;
                            end = letterSlots.size() / 2 + 1;
                        }
                        else {
                            start = letterSlots.size() / 2;
                            end = letterSlots.size();
                        }

                        // A slot already revealed has retired its key, so it is not revealed again.
                        for ( int i = start; i < end; i++ ) {
                            if ( letterSlots.get( i ).revealed == 0 ) {
                                availableLetters.add( i );
                            }
                        }

                        if ( availableLetters.size() > 0 ) {
                            // Clears red wrong-answer colouring from unrevealed slots before hints
                            // go in, so the board shows no stale error marks.
                            resetLetterColors();

                            for ( int i = 0; i < availableLetters.size(); i++ ) {
                                int slot = availableLetters.get( i );
                                // A key typed into the slot goes back before the slot is revealed.
                                new LetterClickListener( ActivityPlayGame.this, slot ).onClick( null );
                                // The slot gets its answer, the hint background and black text,
                                // and is marked revealed, so later hints, colour resets and
                                // checkAnswer highlighting leave it alone.
                                letterSlots.get( slot ).view.setText( letterSlots.get( slot ).answer );
                                letterSlots.get( slot ).view.setBackgroundResource( R.drawable.letter_bg_hint_on );
                                letterSlots.get( slot ).view.setTextColor( getResources().getColor( R.color.black ) );
                                letterSlots.get( slot ).revealed = 1;
                                boolean done = false;
                                // Each revealed slot retires the first unused key with its letter,
                                // one key per slot, so a letter that appears twice takes two keys.
                                for ( int j = 0; j < keyButtons.size(); j++ ) {
                                    if ( keyButtons.get( j ).used == 0 && keyButtons.get( j ).letter.equals( letterSlots.get( slot ).answer ) ) {
                                        if ( !done ) {
                                            keyButtons.get( j ).view.setText( "" );
                                            keyButtons.get( j ).used = 1;
                                            keyButtons.get( j ).view.setBackgroundResource( R.drawable.image_placeholder );
                                            done = true;
                                        }
                                    }
                                }
                            }
                            // Runs once after all reveals in the range. If the rest of the word
                            // was already typed in correctly, this completes the level.
                            checkAnswer();
                        }

                        // The price is read again from preferences rather than taken from the
                        // value shown in onCreate. showCoinChange runs after spendCoins so
                        // coinsText shows the new balance.
                        CoinPrefs.spendCoins( activity, price );
                        showCoinChange( price, "down" );
                        incrementPlayCount( ActivityPlayGame.this );
                    }
                    break;

                case R.id.btn_cancel:
                    playClickSound();
                    break;

                default:
                    // A click from any other view returns before dismiss, so the dialog stays
                    // open.
                    return;
            }

            dismiss();
        }
    }

    /**
     * Confirms and reveals one random unrevealed slot for the plain hint cost. It updates the slot
     * and the key lists the same way the half reveal does, one slot at a time.
     */
    public class RevealLetterDialog extends Dialog implements
            View.OnClickListener {

        public Activity activity;

        public RevealLetterDialog( Activity activity ) {
            super( activity );
            this.activity = activity;

            Window window = getWindow();
            window.getAttributes().windowAnimations = R.style.myDialogAnim;
        }

        @Override
        public void onCreate( Bundle savedInstanceState ) {
            super.onCreate( savedInstanceState );
            requestWindowFeature( Window.FEATURE_NO_TITLE );
            setContentView( R.layout.dialog_hint );

            TextView message = findViewById( R.id.text );
            TextView coinsCost = findViewById( R.id.coins );

            String messageText;
            messageText = "Reveal one letter that is part of the solution ";
            // The text only warns; onClick decides again whether the player can pay.
            if ( CoinPrefs.getCoins( activity ) < CoinPrefs.getHintCost( activity ) ) {
                messageText = "Not Enough Coins! ";
            }
            String text;
            message.setText( messageText );
            text = "-" + CoinPrefs.getHintCost( activity );
            coinsCost.setText( text );

            Button ok = findViewById( R.id.btn_ok );
            Button cancel = findViewById( R.id.btn_cancel );
            ok.setOnClickListener( this );
            cancel.setOnClickListener( this );
        }

        @Override
        public void onClick( View view ) {
            switch ( view.getId() ) {
                case R.id.btn_ok:

                    playAlertSound( ActivityPlayGame.this );

                    if ( CoinPrefs.getCoins( activity ) >= CoinPrefs.getHintCost( activity ) ) {

                        // Candidates are the indices of unrevealed slots. With 5 slots where 1 and
                        // 3 are revealed, the list is [0, 2, 4] and nextInt(3) picks one of them.
                        Random randNum = new Random();
                        ArrayList<Integer> availableLetters = new ArrayList<>();
                        for ( int i = 0; i < letterSlots.size(); i++ ) {
                            if ( letterSlots.get( i ).revealed == 0 ) {
                                availableLetters.add( i );
                            }
                        }
                        if ( availableLetters.size() > 0 ) {
                            resetLetterColors();
                            int randomLetter = availableLetters.get( randNum.nextInt( availableLetters.size() ) );
                            // A key typed into the slot goes back before the slot is revealed.
                            new LetterClickListener( ActivityPlayGame.this, randomLetter ).onClick( null );
                            letterSlots.get( randomLetter ).view.setText( letterSlots.get( randomLetter ).answer );
                            letterSlots.get( randomLetter ).view.setBackgroundResource( R.drawable.letter_bg_hint_on );
                            // This slot's text is already black, because resetLetterColors ran
                            // while the slot was still unrevealed.
                            letterSlots.get( randomLetter ).revealed = 1;
                            boolean done = false;
                            // Only the first unused key with the slot's letter is retired,
                            // matching one key per revealed slot.
                            for ( int j = 0; j < keyButtons.size(); j++ ) {
                                if ( keyButtons.get( j ).used == 0 && keyButtons.get( j ).letter.equals( letterSlots.get( randomLetter ).answer ) ) {
                                    if ( !done ) {
                                        keyButtons.get( j ).view.setText( "" );
                                        keyButtons.get( j ).used = 1;
                                        keyButtons.get( j ).view.setBackgroundResource( R.drawable.image_placeholder );
                                        done = true;
                                    }
                                }
                            }

                            checkAnswer();
                        }

                        // The balance was checked against the same preference-read cost just
                        // above.
                        CoinPrefs.spendCoins( activity, CoinPrefs.getHintCost( activity ) );
                        showCoinChange( CoinPrefs.getHintCost( activity ), "down" );
                        incrementPlayCount( ActivityPlayGame.this );
                    }
                    break;

                case R.id.btn_cancel:
                    playClickSound();
                    break;

                default:
                    return;
            }

            dismiss();
        }
    }

    /**
     * Confirms and removes up to three keys whose letter is not anywhere in the answer, for the
     * delete-letters cost.
     */
    public class DeleteLettersDialog extends Dialog implements
            View.OnClickListener {

        public Activity activity;

        public DeleteLettersDialog( Activity activity ) {
            super( activity );
            this.activity = activity;

            Window window = getWindow();
            window.getAttributes().windowAnimations = R.style.myDialogAnim;
        }

        @Override
        public void onCreate( Bundle savedInstanceState ) {
            super.onCreate( savedInstanceState );
            requestWindowFeature( Window.FEATURE_NO_TITLE );
            setContentView( R.layout.dialog_delete_a );

            TextView message = findViewById( R.id.text );
            TextView coinsCost = findViewById( R.id.coins );

            String messageText;
            messageText = "Delete some letters that are not part of the solution";
            if ( CoinPrefs.getCoins( activity ) < CoinPrefs.getDeleteLettersCost( activity ) ) {
                messageText = "Not Enough Coins! ";
            }
            String coinsCostText;
            message.setText( messageText );
            coinsCostText = "-" + CoinPrefs.getDeleteLettersCost( activity );
            coinsCost.setText( coinsCostText );

            Button ok = findViewById( R.id.btn_ok );
            Button cancel = findViewById( R.id.btn_cancel );
            ok.setOnClickListener( this );
            cancel.setOnClickListener( this );
        }

        @Override
        public void onClick( View view ) {
            switch ( view.getId() ) {
                case R.id.btn_ok:

                    playAlertSound( ActivityPlayGame.this );

                    if ( CoinPrefs.getCoins( activity ) >= CoinPrefs.getDeleteLettersCost( activity ) ) {
                        // Collects the indices of unused keys whose letter matches no slot answer.
                        // The inner loop does not stop early, but one match is enough to mark the
                        // letter as part of the word.
                        ArrayList<Integer> unusedLetters = new ArrayList<>();

                        for ( int i = 0; i < keyButtons.size(); i++ ) {
                            boolean isInWord = false;
                            if ( keyButtons.get( i ).used == 0 ) {
                                for ( int j = 0; j < letterSlots.size(); j++ ) {
                                    if ( letterSlots.get( j ).answer.equals( keyButtons.get( i ).letter ) ) {
                                        isInWord = true;
                                    }
                                }
                                if ( !isInWord ) {
                                    unusedLetters.add( i );
                                }
                            }
                        }

                        if ( unusedLetters.size() > 0 ) {
                            // At most three keys go. With 5 candidates, 3 are removed; with 2
                            // candidates, both are removed.
                            int noOfLettersToDelete = 3;
                            if ( unusedLetters.size() <= 3 ) {
                                noOfLettersToDelete = unusedLetters.size();
                            }

                            for ( int i = 0; i < noOfLettersToDelete; i++ ) {
                                Random randNum = new Random();
                                // remove(int) takes the entry out of the candidate list, so a key
                                // is never picked twice. The returned value is the key's index in
                                // keyButtons.
                                int randomLetter = unusedLetters.remove( randNum.nextInt( unusedLetters.size() ) );
                                keyButtons.get( randomLetter ).view.setText( "" );
                                keyButtons.get( randomLetter ).used = 1;
                                // A deleted key looks and behaves like a used one: blank text, the
                                // placeholder background and used = 1.
                                keyButtons.get( randomLetter ).view.setBackgroundResource( R.drawable.image_placeholder );
                            }

                            // Here the charge sits inside the candidate check, so nothing is spent
                            // when every unused key belongs to the word.
                            CoinPrefs.spendCoins( activity, CoinPrefs.getDeleteLettersCost( activity ) );
                            showCoinChange( CoinPrefs.getDeleteLettersCost( activity ), "down" );
                            incrementPlayCount( ActivityPlayGame.this );
                        }
                    }
                    break;

                case R.id.btn_cancel:
                    playClickSound();
                    break;

                default:
                    return;
            }

            dismiss();
        }
    }

    /**
     * Refreshes coinsText from preferences and, for "up" or "down", slides a "+n" or "-n" badge
     * that hides itself when the animation ends. Callers store the new total first, because the
     * text shows whatever is saved at that point.
     */
    public final void showCoinChange( long coins, String action ) {

        String tempText;
        refreshCoinsLayout.setVisibility( View.VISIBLE );
        // Stops any badge animation still running, so a new change replaces the old one instead of
        // being hidden by its end listener.
        refreshCoinsLayout.clearAnimation();
        long coinsTemp;
        Animation animation;

        if ( action.equals( "up" ) ) {
            refreshCoinsLayout.setBackgroundResource( R.drawable.coins_action_bg );
            refreshCoinsText.setTextColor( getResources().getColor( R.color.colorAccent ) );
            tempText = "+" + coins;
            refreshCoinsText.setText( tempText );
            animation = AnimationUtils.loadAnimation( ActivityPlayGame.this, R.anim.right_to_left );
            animation.reset();
            animation.setAnimationListener( new Animation.AnimationListener() {
                @Override
                public void onAnimationStart( Animation animation ) {
                }

                @Override
                public void onAnimationEnd( Animation animation ) {
                    refreshCoinsLayout.setVisibility( View.GONE );
                }

                @Override
                public void onAnimationRepeat( Animation animation ) {
                }
            } );

        }
        else if ( action.equals( "down" ) ) {
            refreshCoinsLayout.setBackgroundResource( R.drawable.coins_action_bg );
            // A spend uses red text, while a gain uses the accent colour; both share the same
            // background and slide animation.
            refreshCoinsText.setTextColor( getResources().getColor( R.color.red ) );
            tempText = "-" + coins;
            refreshCoinsText.setText( tempText );
            animation = AnimationUtils.loadAnimation( ActivityPlayGame.this, R.anim.right_to_left );
            animation.reset();
            animation.setAnimationListener( new Animation.AnimationListener() {
                @Override
                public void onAnimationStart( Animation animation ) {
                }

                @Override
                public void onAnimationEnd( Animation animation ) {
                    refreshCoinsLayout.setVisibility( View.GONE );
                }

                @Override
                public void onAnimationRepeat( Animation animation ) {
                }
            } );
        }
        else if ( action.equals( "none" ) ) {
            // "none" only refreshes the total and returns before any animation is started.
            coinsTemp = CoinPrefs.getCoins( getApplicationContext() );
            coinsText.setText( String.valueOf( coinsTemp ) );
            refreshCoinsLayout.setVisibility( View.GONE );
            return;
        }
        else {
            return;
        }

        coinsTemp = CoinPrefs.getCoins( getApplicationContext() );
        coinsText.setText( String.valueOf( coinsTemp ) );

        // The animation is cleared again just before it starts, so the view runs only this
        // animation.
        refreshCoinsLayout.clearAnimation();
        refreshCoinsLayout.startAnimation( animation );

    }

    /**
     * Post-increment: with playCount at 3 this returns 3 and leaves the field at 4. The callers
     * shown here do not use the returned value.
     */
    public static int incrementPlayCount( ActivityPlayGame activity ) {

        return activity.playCount++;

    }

    /**
     * Returns every typed slot to black text after a wrong-answer highlight. Revealed slots
     * already keep black, so they are skipped.
     */
    public final void resetLetterColors() {
        for ( int i = 0; i < letterSlots.size(); i++ ) {
            if ( letterSlots.get( i ).revealed == 0 ) {
                letterSlots.get( i ).view.setTextColor( getResources().getColor( R.color.black ) );
            }
        }
    }

    /**
     * Releases the player only while it is playing. The click sound's completion listener releases
     * and clears its own player when it finishes.
     */
    public final void stopSound() {
        if ( mediaPlayer != null && mediaPlayer.isPlaying() ) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public final void playClickSound() {
        // Stopping first means a new sound cuts off the previous one instead of overlapping it,
        // since the single field would otherwise lose its reference to the old player.
        stopSound();

        if ( CoinPrefs.isSoundOn( this.getApplicationContext() ) ) {
            mediaPlayer = MediaPlayer.create( ActivityPlayGame.this, R.raw.mouse_click );
            mediaPlayer.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion( MediaPlayer mediaPlayer ) {
                    // The parameter has the same name as the field, so the field is cleared
                    // through ActivityPlayGame.this.
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    ActivityPlayGame.this.mediaPlayer = null;

                }
            } );
            mediaPlayer.start();
        }

    }

    /**
     * Same pattern as playClickSound: stop, then play only when sound is on. The alert tone's end
     * is handled by AlertToneListener with this activity.
     */
    public static void playAlertSound( ActivityPlayGame activity ) {
        activity.stopSound();

        if ( CoinPrefs.isSoundOn( activity.getApplicationContext() ) ) {
            activity.mediaPlayer = MediaPlayer.create( activity, R.raw.alert_tone_20 );
            activity.mediaPlayer.setOnCompletionListener( new AlertToneListener( activity ) );
            activity.mediaPlayer.start();
        }
    }

    /**
     * Used by both free-coins entries. rewardType is set by the callers before this runs.
     */
    public static void showFreeCoinsDialog( ActivityPlayGame activity ) {

        Dialog dialog;
        dialog = activity.new FreeCoinsDialog( activity );
        dialog.setCanceledOnTouchOutside( true );
        if ( !activity.isFinishing() )
            dialog.show();

        Window window = dialog.getWindow();
        if ( window != null ) {
            window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );
            window.getAttributes().windowAnimations = R.style.myDialogAnim;
        }

    }

    /**
     * The dialog reads imagePath, so callers set it first. ZoomDismissListener receives the
     * activity once the enlarged image is closed.
     */
    public static void showZoomImage( ActivityPlayGame activity ) {

        Dialog dialog;

        dialog = activity.new ZoomImageDialog( activity );
        dialog.setCanceledOnTouchOutside( true );
        if ( !activity.isFinishing() )
            dialog.show();

        dialog.setOnDismissListener( new ZoomDismissListener( activity ) );

        Window window = dialog.getWindow();
        if ( window != null ) {
            window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );
        }

    }

    /**
     * Shows a dialog for any pending reward stored under rewardedCoins in mySharedInfo, and
     * animates the gain after the dialog is closed. A value of 0 shows nothing.
     */
    public final void showRewardedCoins() {

        SharedPreferences prefs = getSharedPreferences( "mySharedInfo", MODE_PRIVATE );
        long rewardedCoins = prefs.getLong( "rewardedCoins", 0 );
        if ( rewardedCoins > 0 ) {
            Dialog dialog;
            dialog = new RewardedCoinsDialog( this );
            dialog.setCanceledOnTouchOutside( true );
            if ( !isFinishing() )
                dialog.show();

            dialog.setOnDismissListener( new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss( DialogInterface dialogInterface ) {
                    // The local value is captured here, because the stored amount is already 0 by
                    // the time the dialog is dismissed.
                    showCoinChange( rewardedCoins, "up" );
                }
            } );

            Window window = dialog.getWindow();
            if ( window != null ) {
                window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT );
                window.getAttributes().windowAnimations = R.style.myDialogAnim;
            }

            // The clear must stay after show(), because RewardedCoinsDialog reads the same key in
            // its onCreate, which show() runs. Clearing also keeps onPostResume from showing the
            // same reward twice.
            CoinPrefs.setRewardedCoins( this, 0 );
        }

    }

    /**
     * Shows the image at imagePath full screen, scaled to 330 by 330 pixels. A tap on the image
     * closes it.
     */
    public class ZoomImageDialog extends Dialog implements View.OnClickListener {

        public ZoomImageDialog( Activity activity ) {
            super( activity, R.style.full_screen_dialog );
        }

        @Override
        public void onCreate( Bundle savedInstanceState ) {
            super.onCreate( savedInstanceState );
            requestWindowFeature( Window.FEATURE_NO_TITLE );
            setContentView( R.layout.dialog_zoom_image );

            ImageView image = findViewById( R.id.image );
            image.setOnClickListener( this );

            AssetManager assetManager = getAssets();
            InputStream istr;
            Bitmap bitmap;
            try {
                // The path comes from the outer field set by the tapped image's listener. An
                // IOException leaves the image view empty.
                istr = assetManager.open( imagePath );
                bitmap = BitmapFactory.decodeStream( istr );
                istr.close();
                bitmap = Bitmap.createScaledBitmap( bitmap, 330, 330, true );
                image.setImageBitmap( bitmap );

            }
            catch ( IOException e ) {
                // do nothing
            }

        }

        @Override
        public void onClick( View v ) {
            switch ( v.getId() ) {
                case R.id.image:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds and requests an interstitial only when ads are on and the admob_interstitial string
     * is non-empty. The instance is kept in interstitialAd.
     */
    public void loadInterstitialAd() {
        if ( !CoinPrefs.getShowAds( this ).equals( "yes" ) ) {
            // do nothing
        }
        else {
            String interstitial = getResources().getString( R.string.admob_interstitial );

            if ( !interstitial.equals( "" ) ) {
                interstitialAd = new i1.h_2( this );
                interstitialAd.b( interstitial );
                i1.c_2 adRequest = new i1.c_2.a_2().a();
                interstitialAd.a( adRequest );

            }
        }

    }

    /**
     * Full-screen win screen with a transparent background. It shows the solved word, the level
     * reward and both pictures, and may offer a doubled reward through a video.
     */
    public class SuccessDialog extends Dialog implements
            View.OnClickListener {

        public Activity activity;

        public SuccessDialog( Activity activity ) {
            super( activity, R.style.full_screen_dialog );
            this.activity = activity;

            Window window = getWindow();
            window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT );
            window.setBackgroundDrawableResource( android.R.color.transparent );
            window.getAttributes().windowAnimations = R.style.myDialogAnim;

        }

        @Override
        public void onCreate( Bundle savedInstanceState ) {
            super.onCreate( savedInstanceState );
            requestWindowFeature( Window.FEATURE_NO_TITLE );
            setContentView( R.layout.dialog_success );

            TextView correct = findViewById( R.id.correct );
            TextView word = findViewById( R.id.word );
            TextView coins = findViewById( R.id.coins );
            Button next = findViewById( R.id.btn_next );
            ImageView check = findViewById( R.id.check );
            ImageView celeb = findViewById( R.id.celeb );

            LinearLayout twoxCoins = findViewById( R.id.btn_2x_coins );

            // The 2x button appears, blinking, only after more than three paid helps this round of
            // play, the same condition d uses before it doubles.
            if ( playCount > 3 ) {
                twoxCoins.setVisibility( View.VISIBLE );
                Animation anim = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.blink );
                anim.reset();
                twoxCoins.clearAnimation();
                twoxCoins.startAnimation( anim );

            }
            else {
                twoxCoins.setVisibility( View.GONE );
            }

            androidx.appcompat.widget.o_2.b( activity, check );

            // Shows the level reward that checkAnswer has already added.
            long coinsTemp = CoinPrefs.getLevelCoins( activity );
            coins.setText( "+" + coinsTemp );

            // This reads the outer word field, which loadLevel left uppercased without spaces,
            // rather than the local TextView named word.
            word.setText( ActivityPlayGame.this.word );

            next.setOnClickListener( this );
            twoxCoins.setOnClickListener( this );

            // load images
            AssetManager assetManager = getAssets();

            ImageView img1 = findViewById( R.id.image1 );
            ImageView img2 = findViewById( R.id.image2 );

            InputStream istr1;
            InputStream istr2;

            try {
                Bitmap bitmap;
                // Loads the same two assets as loadLevel, based on the level field, which still
                // holds the solved level until the next loadLevel.
                istr1 = assetManager.open( "images/ans" + level + "_1.jpg" );
                istr2 = assetManager.open( "images/ans" + level + "_2.jpg" );
                bitmap = BitmapFactory.decodeStream( istr1 );
                img1.setImageBitmap( bitmap );
                bitmap = BitmapFactory.decodeStream( istr2 );
                img2.setImageBitmap( bitmap );
                istr1.close();
                istr2.close();
            }
            catch ( IOException e ) {
                // do nothing
            }

        }

        @Override
        public void onClick( View v ) {
            switch ( v.getId() ) {
                case R.id.btn_next:

                    // Declining the offer restarts the playCount count, so the 2x button stays
                    // hidden until three more helps have been bought.
                    if ( playCount > 3 ) {
                        playCount = 1;
                    }

                    dismiss();
                    break;
                case R.id.btn_2x_coins:

                    // rewardType is set right after the show call. d, which reads it, runs only
                    // when the reward is granted.
                    showRewardedAd( ActivityPlayGame.this );

                    rewardType = "2x";

                    dismiss();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Shows the pending reward amount from preferences with an OK button. It is created by
     * showRewardedCoins, before that method clears the stored value.
     */
    public class RewardedCoinsDialog extends Dialog implements
            View.OnClickListener {

        public Activity activity;

        public RewardedCoinsDialog( Activity activity ) {
            super( activity );
            this.activity = activity;

            Window window = getWindow();
            window.getAttributes().windowAnimations = R.style.myDialogAnim;
        }

        @Override
        public void onCreate( Bundle savedInstanceState ) {
            super.onCreate( savedInstanceState );
            requestWindowFeature( Window.FEATURE_NO_TITLE );
            setContentView( R.layout.dialog_rewarded_coins );

            TextView coins = findViewById( R.id.coins );
            Button ok = findViewById( R.id.btn_ok );
            String coinsText;

            // Read during onCreate, which runs inside show() and therefore before
            // showRewardedCoins resets the key to 0.
            SharedPreferences prefs = activity.getSharedPreferences( "mySharedInfo", MODE_PRIVATE );
            coinsText = "+" + prefs.getLong( "rewardedCoins", 0 );
            coins.setText( coinsText );

            ok.setOnClickListener( this );
        }

        @Override
        public void onClick( View v ) {
            switch ( v.getId() ) {
                case R.id.btn_ok:
                    playClickSound();
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Offers a video for CoinPrefs.getVideoCoins coins. OK starts the rewarded video and Cancel
     * only plays a click; both close the dialog.
     */
    public class FreeCoinsDialog extends Dialog implements
            View.OnClickListener {

        public Activity activity;

        public FreeCoinsDialog( Activity activity ) {
            super( activity );
            this.activity = activity;

            Window window = getWindow();
            window.getAttributes().windowAnimations = R.style.myDialogAnim;
        }

        @Override
        public void onCreate( Bundle savedInstanceState ) {
            super.onCreate( savedInstanceState );
            requestWindowFeature( Window.FEATURE_NO_TITLE );
            setContentView( R.layout.dialog_free_coins );

            TextView message = findViewById( R.id.text );
            TextView coins = findViewById( R.id.coins );

            String messageText;
            messageText = "Watch a video ad to earn free coins ";

            message.setText( messageText );
            String coinsText;
            // Shows the base amount. A doubled reward comes only from the SuccessDialog path,
            // where rewardType is "2x".
            coinsText = " +" + CoinPrefs.getVideoCoins( activity );
            coins.setText( coinsText );

            Button ok = findViewById( R.id.btn_ok );
            Button cancel = findViewById( R.id.btn_cancel );
            ok.setOnClickListener( this );
            cancel.setOnClickListener( this );
        }

        @Override
        public void onClick( View v ) {
            switch ( v.getId() ) {
                case R.id.btn_ok:
                    playClickSound();

                    // If no video is ready, showRewardedAd shows a toast and requests a new one.
                    showRewardedAd( ActivityPlayGame.this );

                    break;

                case R.id.btn_cancel:
                    playClickSound();
                    break;

                default:
                    return;
            }
            dismiss();
        }
    }

    /**
     * Q() is called only when n0() returned true; otherwise the user gets a toast. In both cases
     * loadRewardedAd runs again afterwards. A rewardedAd that loadRewardedAd left null, with ads
     * off, counts as a video not loaded.
     */
    public static void showRewardedAd( ActivityPlayGame activity ) {

        sb rewardedVideoAd = ( sb ) activity.rewardedAd;
        boolean loaded = false;

        if ( rewardedVideoAd != null ) {
            synchronized ( rewardedVideoAd.c ) {

                ib mobileAdsEventReceiver = rewardedVideoAd.a;
                if ( mobileAdsEventReceiver != null ) {
                    try {
                        loaded = mobileAdsEventReceiver.n0();
                    }
                    catch ( RemoteException e ) {
                        w0.a_2.t( "#007 Could not call remote method.", e );
                    }
                }

            }
        }

        // loaded can be true only when rewardedVideoAd was non-null, so this second block never
        // dereferences a null instance.
        if ( loaded ) {
            synchronized ( rewardedVideoAd.c ) {
                ib mobileAdsEventReceiver = rewardedVideoAd.a;
                if ( mobileAdsEventReceiver != null ) {
                    try {
                        mobileAdsEventReceiver.Q();
                    }
                    catch ( RemoteException e ) {
                        w0.a_2.t( "#007 Could not call remote method.", e );
                    }
                }
            }
        }
        else {
            Toast.makeText( activity, "Failed to load the video", Toast.LENGTH_LONG ).show();
        }

        // A new request follows every attempt, whether or not a video was shown.
        activity.loadRewardedAd();

    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Runs on every resume, so a reward credited while this screen was in the background is
        // shown when it returns. The stored value is cleared after it is shown, so it appears
        // once.
        showRewardedCoins();

    }

    /**
     * Closes the database that onCreate opened.
     */
    @Override
    public void onDestroy() {
        // The connection opened in onCreate is closed here, so no query may run after this point.
        super.onDestroy();
        database.close();
    }

    @Override
    public void x() {
    }

    @Override
    public void c0() {
    }

    @Override
    public void e0() {
    }

    @Override
    public void i0() {
    }

    @Override
    public void f0() {
    }

    @Override
    public void Y( int errorCode ) {
    }

    @Override
    public void z() {
    }

}
