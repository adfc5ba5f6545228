/*
 * Checks the favourites store that FavoriteDbHelper keeps on the Robolectric application context.
 * Favourites come back in the order they were added. One added with a null poster path does not
 * appear in the list. Each row gets its own id, and deleting by getrealID removes only that row.
 * The two helpers turn a path into a saved Movie and a list of movies back into paths, so every
 * assertion compares plain strings.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.data.FavoriteDbHelper;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Movie;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDbHelperTest {

    private static void add(FavoriteDbHelper db, String path) {
        Movie m = new Movie();
        m.setPosterPath(path);
        db.addFavorite(m);
    }

    private static List<String> paths(List<Movie> movies) {
        List<String> out = new ArrayList<>();
        for (Movie m : movies) {
            out.add(m.getPosterPath());
        }
        return out;
    }

    @Test
    public void favouritesKeepInsertionOrderSkipNullPathsAndDeleteOnlyTheirOwnRow() {
        FavoriteDbHelper db = new FavoriteDbHelper(RuntimeEnvironment.getApplication());
        add(db, "b/2.jpg");
        // Added between two real paths; the list read next has no entry for it, so a null path is
        // never listed, wherever it comes in the order.
        add(db, null);
        add(db, "a/1.jpg");
        add(db, "c/3.jpg");
        List<Movie> all = db.getAllFavorite();
        assertEquals(Arrays.asList("b/2.jpg", "a/1.jpg", "c/3.jpg"), paths(all));
        // Ids are compared after deletion too: the survivors must keep the ids they had, so
        // deleting a row does not renumber the others.
        assertNotEquals(all.get(0).getrealID(), all.get(1).getrealID());

        db.deleteFavorite(all.get(1).getrealID());
        List<Movie> left = db.getAllFavorite();
        assertEquals(Arrays.asList("b/2.jpg", "c/3.jpg"), paths(left));
        assertEquals(all.get(0).getrealID(), left.get(0).getrealID());
        assertEquals(all.get(2).getrealID(), left.get(1).getrealID());

        // An add made between an explicit open and close must still be stored; the list read
        // afterwards holds it at the end.
        db.open();
        add(db, "d/4.jpg");
        db.close();
        assertEquals(Arrays.asList("b/2.jpg", "c/3.jpg", "d/4.jpg"), paths(db.getAllFavorite()));
    }
}
