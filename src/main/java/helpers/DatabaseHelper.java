/*
 * Opens the app's SQLite file. When the file is first created, fills one table with the level
 * words and creates an empty table of solved levels.
 */
package helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elbetra.twopicsoneword.R;

/**
 * The levels (games) and the levels solved (playedgames). The levels are the words of the array
 * R.array.levels, numbered from 1.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Kept for onCreate, which reads the level words from resources.
     */
    private final Context context;

    public DatabaseHelper( Context context ) {
        super( context, "games.db", null, 1 );
        this.context = context;
    }

    @Override
    public void onCreate( SQLiteDatabase db ) {
        db.execSQL( "CREATE TABLE games (level INTEGER PRIMARY KEY, name TEXT NOT NULL)" );
        // The level number is the only column, so each solved level is one row and the primary key
        // refuses a second row for the same number.
        db.execSQL( "CREATE TABLE playedgames (level INTEGER PRIMARY KEY)" );

        // SQLiteOpenHelper calls onCreate only when the file does not exist yet, so later changes
        // to the array do not reach a database that is already installed.
        String[] words = context.getResources().getStringArray( R.array.levels );
        for ( int i = 0; i < words.length; i++ ) {
            ContentValues values = new ContentValues();
            // Numbering starts at 1: the first word of the array becomes level 1.
            values.put( "level", i + 1 );
            values.put( "name", words[i] );
            db.insert( "games", null, values );
        }
    }

    @Override
    public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion ) {
        // do nothing
    }
}
