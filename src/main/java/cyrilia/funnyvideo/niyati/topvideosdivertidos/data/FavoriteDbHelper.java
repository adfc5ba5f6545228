/*
 * Stores favorites in a SQLite table that holds an autoincrement _ID and a non-null poster path.
 * addFavorite writes only the poster path. getAllFavorite rebuilds Movie objects from every row
 * and uses the row's _ID as realID, and deleteFavorite removes a row by that same _ID. Each of
 * these three methods asks SQLiteOpenHelper for its own database handle rather than using the one
 * open() stores.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Movie;

public class FavoriteDbHelper extends SQLiteOpenHelper {
    public static final String LOGTAG = "FAVORITE";

    SQLiteOpenHelper dbhandler;
    SQLiteDatabase database;

    private static final String DATABASE_NAME = "favorite.db";
    /**
     * Raising this makes the next open call onUpgrade, which drops every stored favorite.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Constructs a new instance of {@link FavoriteDbHelper}.
     *
     * @param context of the app
     */
    public FavoriteDbHelper(Context context) {
        // The database file is created lazily, on the first getWritableDatabase or
        // getReadableDatabase call, which then runs onCreate.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public void open() {
        Log.i(LOGTAG, "Database Opened");
        database = getWritableDatabase();
    }

    @Override
    public void close() {
        Log.i(LOGTAG, "Database Closed");
        super.close();
    }
    /**
     * This is called when the database is created for the first time.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Create a String that contains the SQL statement to create the favorites table
        String SQL_CREATE_TABLE = "CREATE TABLE " + FavoriteContract.FavoriteEntry.TABLE_NAME + " ("
                + FavoriteContract.FavoriteEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + FavoriteContract.FavoriteEntry.COLUMN_POSTER_PATH + " TEXT NOT NULL ); ";
        // AUTOINCREMENT stops SQLite from reusing a deleted row's _ID, and NOT NULL makes insert
        // fail for a null poster path.
        db.execSQL(SQL_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Existing rows are discarded, not migrated.
        db.execSQL("DROP TABLE IF EXISTS " + FavoriteContract.FavoriteEntry.TABLE_NAME);
        onCreate(db);
    }

    public void addFavorite(Movie movie){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FavoriteContract.FavoriteEntry.COLUMN_POSTER_PATH,movie.getPosterPath());
        // insert returns the new _ID, or -1 on failure such as a null poster path; the result is
        // not used here.
        db.insert(FavoriteContract.FavoriteEntry.TABLE_NAME,null,values);
        db.close();
    }

    // Deleting single favorite
    public void deleteFavorite(int movieid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The int is concatenated into the WHERE clause, so movieid 5 gives _id=5; an id with no
        // matching row deletes nothing.
        db.delete(FavoriteContract.FavoriteEntry.TABLE_NAME, FavoriteContract.FavoriteEntry._ID + "=" + movieid,null);
    }

    // Getting all favorites
    public List<Movie> getAllFavorite() {
        String[] columns = {FavoriteContract.FavoriteEntry._ID,FavoriteContract.FavoriteEntry.COLUMN_POSTER_PATH};
        List<Movie> favorites = new ArrayList<Movie>();
        SQLiteDatabase db = this.getReadableDatabase();
        // There is no selection, so every row comes back, in ascending _ID order, which is
        // insertion order.
        Cursor cursor = db.query(FavoriteContract.FavoriteEntry.TABLE_NAME, columns, null,null, null,null, FavoriteContract.FavoriteEntry._ID + " ASC");

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Movie favorite = new Movie();
                favorite.setPosterPath(cursor.getString(cursor.getColumnIndex(FavoriteContract.FavoriteEntry.COLUMN_POSTER_PATH)));
                // _ID is read as text and parsed back to an int; this is the value deleteFavorite
                // expects.
                favorite.setrealID(Integer.parseInt(cursor.getString(cursor.getColumnIndex(FavoriteContract.FavoriteEntry._ID))));
                favorites.add(favorite);
            } while (cursor.moveToNext());
        }

        // return favorite list
        cursor.close();
        db.close();
        return favorites;

    }
    }
