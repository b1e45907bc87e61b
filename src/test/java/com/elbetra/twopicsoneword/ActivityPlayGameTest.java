/*
 * Robolectric tests that build the real game screen and drive it by tapping its views: keys and
 * slots, the paid aids, the success, zoom and reward dialogs, and the volume and back buttons.
 * Small helpers find views in the latest dialog, tap the first free key for a letter and read the
 * stored balance. Each test then checks what the screen, the database and the preferences hold
 * after the taps. Before each test, media info is provided so that sounds can start. Idling the
 * main looper lets posted work run, such as dialog dismissals and a video's reward.
 */
package com.elbetra.twopicsoneword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import helpers.CoinPrefs;
import model.KeyButton;
import model.LetterSlot;

/**
 * Starts the game screen as the launcher does and plays it by taps. The levels are those of
 * res/values/strings.xml (1 is "rainbow"), the amounts those of res/values/settings.xml (100
 * start coins, 10 a level, 50 a video, 10 a hint, 20 to delete letters).
 */
@RunWith( RobolectricTestRunner.class )
public class ActivityPlayGameTest {

    private ActivityPlayGame activity;

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer shadow needs media info for each data source. Giving every
        // source a 100 ms clip with no preparation delay lets sounds start, which tests check
        // through isPlaying.
        ShadowMediaPlayer.setMediaInfoProvider( dataSource -> new ShadowMediaPlayer.MediaInfo( 100, 0 ) );
    }

    private void start() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // first level is loaded before any assertion.
        activity = Robolectric.buildActivity( ActivityPlayGame.class ).setup().get();
    }

    private static void idle() {
        // Runs every task already posted to the main looper, such as the reward that showing a
        // video posts.
        shadowOf( Looper.getMainLooper() ).idle();
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * getLatestDialog gives only the last dialog shown. This scans every dialog shown and returns
     * the last one of the given class, or null if none was shown.
     */
    private static Dialog lastShown( Class<? extends Dialog> type ) {
        Dialog last = null;
        for ( Dialog dialog : ShadowDialog.getShownDialogs() ) {
            if ( type.isInstance( dialog ) ) {
                last = dialog;
            }
        }
        return last;
    }

    private static void click( Dialog dialog, int id ) {
        dialog.findViewById( id ).performClick();
    }

    private static String text( Dialog dialog, int id ) {
        return text( ( TextView ) dialog.findViewById( id ) );
    }

    private static String text( TextView view ) {
        return view.getText().toString();
    }

    /**
     * Duplicate letters use their keys in list order. If no free key has the letter, an assertion
     * error is thrown rather than the tap being skipped.
     */
    private void tapKey( String letter ) {
        for ( KeyButton key : activity.keyButtons ) {
            if ( key.used == 0 && key.letter.equals( letter ) ) {
                key.view.performClick();
                return;
            }
        }
        throw new AssertionError( "no free key " + letter );
    }

    /**
     * Types the answer into every empty slot.
     */
    private void typeAnswer() {
        // Revealed and already typed slots have text and are skipped, so this also finishes a word
        // after aids. Earlier slots are all filled by the time a slot is reached, so each tap
        // lands in that very slot.
        for ( LetterSlot slot : activity.letterSlots ) {
            if ( text( slot.view ).isEmpty() ) {
                tapKey( slot.answer );
            }
        }
    }

    private long coins() {
        return CoinPrefs.getCoins( activity );
    }

    private String badge() {
        return text( activity.refreshCoinsText );
    }

    private int revealedSlots() {
        int revealed = 0;
        for ( LetterSlot slot : activity.letterSlots ) {
            // revealed is 0 or 1, so the sum is the number of revealed slots.
            revealed += slot.revealed;
        }
        return revealed;
    }

    private List<KeyButton> keysNotInWord() {
        List<KeyButton> keys = new ArrayList<>();
        for ( KeyButton key : activity.keyButtons ) {
            // These are free keys whose letter is not in the word, the keys the delete aid is
            // expected to blank.
            if ( key.used == 0 && !activity.word.contains( key.letter ) ) {
                keys.add( key );
            }
        }
        return keys;
    }

    @Test
    public void opensLevelOneWithItsPicturesSlotsAndKeys() {
        start();

        assertEquals( "level 1", text( activity.levelText ) );
        assertEquals( "100", text( activity.coinsText ) );
        assertEquals( "RAINBOW", activity.word );
        // RAINBOW needs 7 slots; the two key rows hold 12 keys: its 7 letters plus 5 more.
        assertEquals( 7, activity.wordLayout.getChildCount() );
        assertEquals( 12, activity.firstKeysLayout.getChildCount() + activity.secondKeysLayout.getChildCount() );
        List<String> keyLetters = new ArrayList<>();
        for ( KeyButton key : activity.keyButtons ) {
            keyLetters.add( text( key.view ) );
        }
        for ( char letter : "RAINBOW".toCharArray() ) {
            // remove takes out only one matching entry, so a letter needed twice must be on two
            // keys.
            assertTrue( keyLetters.remove( letter + "" ) );
        }
        assertNotNull( activity.firstImage.getDrawable() );
        assertNotNull( activity.secondImage.getDrawable() );
        assertFalse( activity.getActionBar().isShowing() );
        FrameLayout banner = activity.findViewById( R.id.playBannerFrame );
        // The banner frame's first child is the banner view, which shows "Ad" once loaded.
        assertEquals( "Ad", text( ( TextView ) banner.getChildAt( 0 ) ) );
    }

    @Test
    public void keysFillTheFirstEmptySlotAndATypedSlotGivesItsLetterBack() {
        start();
        LetterSlot first = activity.letterSlots.get( 0 );
        LetterSlot second = activity.letterSlots.get( 1 );

        // With an empty word, W goes to slot 0 and O to slot 1, whatever their places in RAINBOW.
        tapKey( "W" );
        tapKey( "O" );
        assertEquals( "W", text( first.view ) );
        assertEquals( "O", text( second.view ) );
        KeyButton keyW = first.key;
        assertEquals( "", text( keyW.view ) );
        // Tapping the used W key again does nothing: slot 2 stays empty.
        keyW.view.performClick();
        assertEquals( "", text( activity.letterSlots.get( 2 ).view ) );

        // Untyping slot 0 frees W and clears the slot; the second tap, on the empty slot, changes
        // nothing.
        first.view.performClick();
        assertEquals( "", text( first.view ) );
        assertEquals( "W", text( keyW.view ) );
        assertEquals( 0, keyW.used );
        first.view.performClick();
        assertEquals( "W", text( keyW.view ) );

        // Slot 0 is empty again and is the first empty slot, so R lands there and not in slot 2.
        tapKey( "R" );
        assertEquals( "R", text( first.view ) );
    }

    @Test
    public void rightWordRecordsTheLevelPaysAndOpensTheSuccessDialog() {
        start();

        typeAnswer();

        assertEquals( 1, DatabaseUtils.queryNumEntries( activity.database, "playedgames" ) );
        // 100 start coins plus 10 level coins make 110, shown in the coin text and in the +10
        // badge.
        assertEquals( 110, coins() );
        assertEquals( "110", text( activity.coinsText ) );
        assertEquals( "+10", badge() );
        // The right-answer tone is still playing, since the 100 ms clip has not yet ended.
        assertTrue( activity.mediaPlayer.isPlaying() );
        Dialog success = latestDialog();
        assertTrue( success.isShowing() );
        assertEquals( "RAINBOW", text( success, R.id.word ) );
        assertEquals( "+10", text( success, R.id.coins ) );
        // No paid aid was used, so the double-coins button stays hidden.
        assertEquals( View.GONE, success.findViewById( R.id.btn_2x_coins ).getVisibility() );
    }

    @Test
    public void wrongWordTurnsTheLettersRedAndIsJudgedOnlyWhenFull() {
        start();

        // Six letters leave one slot empty: no verdict yet, so no toast.
        for ( char letter : "WOBNIA".toCharArray() ) {
            tapKey( letter + "" );
        }
        assertNull( ShadowToast.getTextOfLatestToast() );
        // The seventh letter fills the word as WOBNIAR, which is judged wrong.
        tapKey( "R" );

        assertEquals( "Wrong answer", ShadowToast.getTextOfLatestToast() );
        int red = activity.getResources().getColor( R.color.red );
        assertEquals( red, activity.letterSlots.get( 0 ).view.getCurrentTextColor() );
        // The word row has been given an animation along with the red letters.
        assertFalse( shadowOf( activity.wordLayout ).getAnimations().isEmpty() );
        assertEquals( 0, DatabaseUtils.queryNumEntries( activity.database, "playedgames" ) );
        // A wrong word records nothing and pays nothing.
        assertEquals( 100, coins() );

        // Untyping the last slot turns every remaining letter black again.
        activity.letterSlots.get( 6 ).view.performClick();
        assertEquals( activity.getResources().getColor( R.color.black ), activity.letterSlots.get( 0 ).view.getCurrentTextColor() );
    }

    @Test
    public void nextLoadsTheNextLevelAndAfterTheLastLevelOneComesAgain() {
        start();
        String[] words = { "RAINBOW", "SUNFLOWER", "FOOTBALL", "ICECREAM", "CUPCAKE" };

        for ( int i = 0; i < words.length; i++ ) {
            assertEquals( "level " + ( i + 1 ), text( activity.levelText ) );
            assertEquals( words[i], activity.word );
            typeAnswer();
            Dialog success = latestDialog();
            click( success, R.id.btn_next );
            // Lets the dismissal run, which shows the interstitial and loads the next level.
            idle();
            assertFalse( success.isShowing() );
            // The interstitial shows as the latest dialog, its content view the "Ad" text; a tap
            // on it closes it.
            Dialog interstitial = latestDialog();
            TextView ad = ( TextView ) ( ( FrameLayout ) interstitial.findViewById( android.R.id.content ) ).getChildAt( 0 );
            assertEquals( "Ad", text( ad ) );
            ad.performClick();
            assertFalse( interstitial.isShowing() );
        }

        // After level 5 the screen goes back to level 1.
        assertEquals( "level 1", text( activity.levelText ) );
        assertEquals( "RAINBOW", activity.word );
        // Five solved levels at 10 each: 100 + 5 × 10 = 150.
        assertEquals( 150, coins() );
    }

    @Test
    public void revealLetterFillsOneSlotAndChargesTheHintCost() {
        start();

        activity.hintLayout.performClick();
        Dialog dialog = latestDialog();
        // The dialog offers the hint for the 10-coin hint cost.
        assertEquals( "-10", text( dialog, R.id.coins ) );
        click( dialog, R.id.btn_ok );

        assertFalse( dialog.isShowing() );
        assertEquals( 1, revealedSlots() );
        for ( LetterSlot slot : activity.letterSlots ) {
            if ( slot.revealed == 1 ) {
                assertEquals( slot.answer, text( slot.view ) );
            }
        }
        // 100 - 10 = 90, and the badge shows the charge.
        assertEquals( 90, coins() );
        assertEquals( "-10", badge() );
    }

    @Test
    public void revealHalvesChargeThreeHintsAndCanSolveTheWord() {
        start();

        // Revealing half the word costs three hint costs, 3 × 10 = 30, and fills 4 of the 7 slots:
        // RAIN.
        activity.reveal1Layout.performClick();
        assertEquals( "-30", text( latestDialog(), R.id.coins ) );
        click( latestDialog(), R.id.btn_ok );
        assertEquals( 4, revealedSlots() );
        assertEquals( "RAIN", text( activity.letterSlots.get( 0 ).view ) + text( activity.letterSlots.get( 1 ).view )
                + text( activity.letterSlots.get( 2 ).view ) + text( activity.letterSlots.get( 3 ).view ) );
        assertEquals( 70, coins() );

        // The second half fills the other 3 slots, which solves the word: the level is recorded
        // and the success dialog shows it.
        activity.reveal2Layout.performClick();
        click( latestDialog(), R.id.btn_ok );
        assertEquals( 7, revealedSlots() );
        assertEquals( 1, DatabaseUtils.queryNumEntries( activity.database, "playedgames" ) );
        assertEquals( 50, coins() );
        assertEquals( "RAINBOW", text( latestDialog(), R.id.word ) );
    }

    @Test
    public void deleteLettersBlanksUpToThreeOtherKeysAndChargesOnlyWhenItBlanksOne() {
        start();
        // 1000 coins cover ten rounds at 20 each, so the balance never blocks the aid here.
        CoinPrefs.setCoins( activity, 1000 );
        long expected = 1000;

        for ( int round = 0; round < 10; round++ ) {
            // A fresh level each round gives a new set of keys to delete from.
            activity.loadLevel();
            List<KeyButton> candidates = keysNotInWord();
            activity.deleteLayout.performClick();
            click( latestDialog(), R.id.btn_ok );
            expected -= 20;
            assertEquals( expected, coins() );
            // The number blanked is min(3, candidates): with 5 candidates, 3 are blanked; with 2,
            // both are.
            assertEquals( Math.min( 3, candidates.size() ), candidates.size() - keysNotInWord().size() );
            for ( KeyButton key : candidates ) {
                // A candidate shows no text exactly when it is marked used.
                assertEquals( key.used == 1, text( key.view ).isEmpty() );
            }
        }

        // Repeat until no key outside the word is free; one more try then has nothing to blank and
        // must cost nothing.
        while ( !keysNotInWord().isEmpty() ) {
            activity.deleteLayout.performClick();
            click( latestDialog(), R.id.btn_ok );
        }
        long before = coins();
        activity.deleteLayout.performClick();
        click( latestDialog(), R.id.btn_ok );
        assertEquals( before, coins() );
        // The word can still be typed, so no key it needs was blanked.
        typeAnswer();
        assertEquals( 1, DatabaseUtils.queryNumEntries( activity.database, "playedgames" ) );
    }

    @Test
    public void aidsWithTooFewCoinsSayNotEnoughAndChargeNothing() {
        start();
        // 5 coins are below every aid price: 10 for a hint, 30 for half the word, 20 for deleting.
        CoinPrefs.setCoins( activity, 5 );
        List<KeyButton> keysBefore = keysNotInWord();

        for ( View aid : new View[] { activity.hintLayout, activity.reveal1Layout, activity.deleteLayout } ) {
            aid.performClick();
            Dialog dialog = latestDialog();
            // The text ends with a space.
            assertEquals( "Not Enough Coins! ", text( dialog, R.id.text ) );
            click( dialog, R.id.btn_ok );
            assertFalse( dialog.isShowing() );
        }

        assertEquals( 5, coins() );
        assertEquals( 0, revealedSlots() );
        // The same keys are still free, so nothing was blanked.
        assertEquals( keysBefore, keysNotInWord() );
    }

    @Test
    public void freeCoinsFromBothEntriesPayTheVideoCoins() {
        start();

        long expected = 100;
        for ( View entry : new View[] { activity.freeCoinsLayout, activity.addCoinsLayout } ) {
            entry.performClick();
            // The offer text starts with a space.
            assertEquals( " +50", text( latestDialog(), R.id.coins ) );
            click( latestDialog(), R.id.btn_ok );
            // Lets the reward, posted when the video is shown, reach the screen.
            idle();

            // Each entry pays the 50 video coins: 150 after the first, 200 after the second.
            expected += 50;
            assertEquals( expected, coins() );
            assertEquals( activity.getString( R.string.you_can_play_the_game_now ), ShadowToast.getTextOfLatestToast() );
            Dialog rewarded = latestDialog();
            assertEquals( "+50", text( rewarded, R.id.coins ) );
            click( rewarded, R.id.btn_ok );
            idle();
            // The badge shows the reward only after the reward dialog is closed.
            assertEquals( "+50", badge() );
            assertEquals( String.valueOf( expected ), text( activity.coinsText ) );
        }
    }

    @Test
    public void afterThreePaidAidsTheSuccessDialogOffersTwiceTheVideoCoins() {
        start();
        // Three hints cost 3 × 10 = 30 and leave 70; solving the word adds 10, so 80.
        for ( int i = 0; i < 3; i++ ) {
            activity.hintLayout.performClick();
            click( latestDialog(), R.id.btn_ok );
        }
        typeAnswer();
        assertEquals( 80, coins() );

        Dialog success = latestDialog();
        assertEquals( View.VISIBLE, success.findViewById( R.id.btn_2x_coins ).getVisibility() );
        // The video from the success dialog pays twice the video coins, 2 × 50 = 100, giving 80 +
        // 100 = 180, and moves on to level 2.
        click( success, R.id.btn_2x_coins );
        idle();

        assertEquals( 180, coins() );
        assertEquals( "level 2", text( activity.levelText ) );
        // Searched for by class, because a later dialog may have been shown after the reward
        // dialog.
        Dialog rewarded = lastShown( ActivityPlayGame.RewardedCoinsDialog.class );
        assertEquals( "+100", text( rewarded, R.id.coins ) );
        click( rewarded, R.id.btn_ok );
        idle();
        assertEquals( "+100", badge() );
    }

    @Test
    public void aPictureTapZoomsItAndATapClosesIt() {
        start();

        // The second picture is zoomed into a dialog of its own.
        activity.secondImage.performClick();
        Dialog zoom = latestDialog();
        assertTrue( zoom.isShowing() );
        ImageView image = zoom.findViewById( R.id.image );
        assertNotNull( image.getDrawable() );
        // A tap on the zoomed picture closes it; idling runs the dismissal, which starts the click
        // sound.
        image.performClick();
        idle();

        assertFalse( zoom.isShowing() );
        assertTrue( activity.mediaPlayer.isPlaying() );
    }

    @Test
    public void theVolumeButtonTurnsSoundsOffAndOn() {
        start();

        // The first tap stores sound off and swaps the icon; back then plays nothing, so the
        // player stays null.
        activity.volumeButton.performClick();
        assertFalse( CoinPrefs.isSoundOn( activity ) );
        assertEquals( R.drawable.volume_off, shadowOf( activity.volumeButton.getBackground() ).getCreatedFromResId() );
        activity.backButton.performClick();
        assertNull( activity.mediaPlayer );

        // The second tap turns sound on again, so back starts a sound.
        activity.volumeButton.performClick();
        assertEquals( R.drawable.volume_up, shadowOf( activity.volumeButton.getBackground() ).getCreatedFromResId() );
        activity.backButton.performClick();
        assertTrue( activity.mediaPlayer.isPlaying() );
    }

    @Test
    public void backClosesTheScreen() {
        start();

        activity.backButton.performClick();

        assertTrue( activity.isFinishing() );
    }

    @Test
    public void withAdsOffNoAdLoadsFreeCoinsIsHiddenAndAddCoinsFindsNoVideo() {
        // commit writes at once, before the screen starts, so the screen reads ads as off.
        RuntimeEnvironment.getApplication().getSharedPreferences( "mySharedInfo", 0 ).edit().putString( "showAds", "no" ).commit();
        start();

        FrameLayout banner = activity.findViewById( R.id.playBannerFrame );
        // No banner view is added to the frame.
        assertEquals( 0, banner.getChildCount() );
        assertNull( activity.rewardedAd );
        assertNull( activity.interstitialAd );
        assertEquals( View.GONE, activity.freeCoinsLayout.getVisibility() );

        // With no rewarded ad, the add-coins video shows a load-failure toast and pays nothing.
        activity.addCoinsLayout.performClick();
        click( latestDialog(), R.id.btn_ok );
        assertEquals( "Failed to load the video", ShadowToast.getTextOfLatestToast() );
        assertEquals( 100, coins() );
    }
}
