/*
 * Constants naming the favorites table and its columns, with _ID inherited from BaseColumns;
 * FavoriteDbHelper builds its SQL from several of them.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.data;

import android.provider.BaseColumns;

public class FavoriteContract {

    public static final class FavoriteEntry implements BaseColumns {
        public static final String TABLE_NAME = "favorites";
        public static final String COLUMN_ID = "movieid";
         public static final String COLUMN_POSTER_PATH = "posterpath";

    }
    }
