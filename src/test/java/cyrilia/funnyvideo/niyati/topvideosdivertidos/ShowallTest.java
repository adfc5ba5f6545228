/*
 * Tests the picture gallery, ShowallActivity, opened from the main screen's drawer, and the
 * favourites screen. Tapping a picture opens a popup dialog. Its WhatsApp button downloads the
 * picture off the UI thread and then shares it through a content URI. Its Facebook button only
 * shows a toast, because no Facebook activity is registered. The star saves the picture's relative
 * path with FavoriteDbHelper, and FavoriteActivity lists it.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.BottomActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.FavoriteActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.ShowallActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.data.FavoriteDbHelper;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Movie;

@RunWith(RobolectricTestRunner.class)
public class ShowallTest {
    /**
     * Prefix of the gallery picture urls; picture n is DP + n + ".jpg".
     */
    private static final String DP = Constants.LINK_TrendingDp;

    /** Picks an item of the main screen's drawer and starts the screen it asks for. */
    private static <T extends Activity> T fromDrawer(int item) {
        BottomActivity main = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), BottomActivity.class));
        // Clears what the main screen started during setup, so the next intent is the drawer's.
        shadowOf(main).clearNextStartedActivities();
        ((NavigationView) main.findViewById(R.id.nav_view1)).getMenu().performIdentifierAction(item, 0);
        return AppRunner.start(shadowOf(main).getNextStartedActivity());
    }

    private static ShowallActivity gallery() {
        ShowallActivity a = fromDrawer(R.id.nav_dpstatus);
        // Waiting for position 5 to be laid out makes sure all six pictures are on screen before a
        // tap.
        assertTrue(AppRunner.idleUntil(() -> a.recyclerView.getLayoutManager().findViewByPosition(5) != null, 10000));
        return a;
    }

    /**
     * Taps a grid item at its centre and returns the dialog it shows, which must be visible.
     */
    private static Dialog popup(ShowallActivity a, int position) {
        AppRunner.tap(a.recyclerView, position);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void galleryOpensTheTappedPictureAndSharesItToAnInstalledAppOnly() throws Exception {
        AppRunner.service();
        // As on a device, the public Downloads folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        ComponentName wa = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A WhatsApp activity accepting image/jpeg sends is registered so that the share finds an
        // installed app. No Facebook activity is registered, and the last check relies on that.
        pm.addActivityIfNotPresent(wa);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType("image/jpeg");
        pm.addIntentFilterForActivity(wa, send);

        ShowallActivity a = gallery();
        assertEquals(6, a.onlineAdapter.getItemCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(DP + (i + 1) + ".jpg", a.images.get(i).getSmall());
        }
        Dialog d = popup(a, 2);
        // Position 2 is the third picture, so the popup's url ends in 3.jpg.
        assertEquals(DP + "3.jpg", a.pictureUrl);

        shadowOf(a).clearNextStartedActivities();
        // The picture downloads off the UI thread, and the share waits for it.
        d.findViewById(R.id.btnwhatsapp).performClick();
        // Nothing has started right after the click, which shows the share waits for the download.
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertTrue(AppRunner.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The URI comes from a content provider with this authority rather than a file path.
        assertEquals("mediapixdevelopers.com.videostatus.provider", stream.getAuthority());
        // The file named by the URI is looked up in Downloads, and its bytes must equal the served
        // picture.
        File shared = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), stream.getLastPathSegment());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/images/dpandstatus/trendingdp/trending3.jpg")), Files.readAllBytes(shared.toPath()));

        d.findViewById(R.id.btnfacebook).performClick();
        assertEquals("Facebook is not Installed", ShadowToast.getTextOfLatestToast());
        // No intent at all is started when the target app is missing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void starSavesThePictureOnceListsItInFavouritesAndRemovesIt() throws Exception {
        AppRunner.service();
        ShowallActivity a = gallery();
        MaterialFavoriteButton star = popup(a, 2).findViewById(R.id.favorite_button);
        assertFalse(star.isFavorite());
        star.performClick();
        // A new helper reads the database directly, so the check does not depend on the activity's
        // own state.
        List<Movie> saved = new FavoriteDbHelper(a).getAllFavorite();
        assertEquals(1, saved.size());
        // The path is stored relative; Constants.Mainurl plus this path gives back the picture
        // url, as the favourites check below shows.
        assertEquals("dpandstatus/trendingdp/trending3.jpg", saved.get(0).getPosterPath());

        // Opening the popup again for the same picture must show the star already set.
        star = popup(a, 2).findViewById(R.id.favorite_button);
        assertTrue(star.isFavorite());

        FavoriteActivity f = fromDrawer(R.id.nav_favorite);
        RecyclerView grid = f.findViewById(R.id.recycler_view);
        // The favourites grid must show exactly one picture.
        assertTrue(AppRunner.idleUntil(() -> grid.getChildCount() == 1, 10000));
        assertEquals(a.pictureUrl, Constants.Mainurl + f.movieList.get(0).getPosterPath());

        // Clicking the star in the second popup removes the saved row, leaving the database empty.
        star.performClick();
        assertFalse(star.isFavorite());
        assertTrue(new FavoriteDbHelper(a).getAllFavorite().isEmpty());
    }
}
