/*
 * Tests the list screens against the content service. These are the full-screen, category and
 * funny tabs of BottomActivity, CategoryActivity and VideoThumbnailActivity. mainOnTab starts a
 * fresh BottomActivity on a tab, and filled waits until a list's adapter holds an exact number of
 * items. assertPlays reads the VideoView's URI and the views label. Two tests edit videos.json and
 * restore it in finally. One test holds AsyncTask's serial executor to check that a fetch
 * finishing after its activity is destroyed raises no uncaught exception.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.BottomActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.CategoryActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.VideoThumbnailActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Image;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Each call starts a new activity; the service call starts the server only the first time in
     * the JVM.
     */
    private static BottomActivity mainOnTab(int tab) throws Exception {
        AppRunner.service();
        BottomActivity main = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), BottomActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(tab);
        return main;
    }

    /**
     * Fails after 10 s unless the list has an adapter with exactly count items; an adapter with
     * more items also fails.
     */
    private static RecyclerView filled(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        assertTrue(AppRunner.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count, 10000));
        return list;
    }

    /**
     * The label is the views value followed by " Views", for example 1274 Views.
     */
    private static void assertPlays(View screen, String url, String views) {
        assertEquals(url, shadowOf((VideoView) screen.findViewById(R.id.videoview)).getVideoURIString());
        assertEquals(views + " Views", ((TextView) screen.findViewById(R.id.views)).getText().toString());
    }

    @Test
    public void fullScreenStatusPlaysItsVideoAndFillsFromFullVideoStatus() throws Exception {
        BottomActivity main = mainOnTab(R.id.navigation_dashboard);
        View page = AppRunner.fragment(main, Fragment2.class).getView();
        assertPlays(page, Constants.LINK_FullVideourl, Constants.LINK_Fullvideoviews);
        filled(page, R.id.recycler_view, 3);
    }

    @Test
    public void categoriesSkipAnEntryMissingAKeyAndATapOpensThatCategory() throws Exception {
        AppRunner.service();
        CategoryActivity categories = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class));
        // Five categories are shown. The loop below checks that no entry is named Funny, the entry
        // this test expects to be left out.
        RecyclerView grid = filled(categories.findViewById(android.R.id.content), R.id.recycler_view, 5);
        for (Image image : categories.images) {
            assertTrue(!image.getName().equals("Funny"));
        }
        // tap needs row 2 to be laid out already, and filled has waited for that.
        AppRunner.tap(grid, 2);
        Image third = categories.images.get(2);
        Intent intent = shadowOf(categories).getNextStartedActivity();
        assertEquals(third.getcategoriesvideourl(), intent.getStringExtra("trendingvideourl"));
        assertEquals(third.getcategoriesviews(), intent.getStringExtra("trendingviews"));
        assertEquals(third.getcategoriesjson(), intent.getStringExtra("categoriesjson"));
        assertEquals(third.getName(), intent.getStringExtra("title"));

        // The category tab lists the same five entries, but its tap opens VideoThumbnailActivity
        // directly, with the third entry's JSON and name.
        BottomActivity main = mainOnTab(R.id.category);
        RecyclerView page = filled(AppRunner.fragment(main, Fragment3.class).getView(), R.id.recycler_view, 5);
        AppRunner.tap(page, 2);
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoThumbnailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(third.getcategoriesjson(), intent.getStringExtra("categoriesjson"));
        assertEquals(third.getName(), intent.getStringExtra("title"));
    }

    @Test
    public void funnyVideoListsCategorySevenAndStaysEmptyWithoutSuccess() throws Exception {
        BottomActivity main = mainOnTab(R.id.funnyvideo);
        RecyclerView list = filled(AppRunner.fragment(main, Fragment4.class).getView(), R.id.recycler_viewfunny, 5);
        // Clicks the first row's view directly instead of using tap.
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("http://www.media-host.example/Videos/funny/clip1.mp4", intent.getStringExtra("trendingvideourl"));
        assertEquals("Funny clip 1", intent.getStringExtra("title"));

        Path videos = AppRunner.service().resolve("videos.json");
        String original = new String(Files.readAllBytes(videos), "UTF-8");
        // Every quoted "7" becomes "70"; with that change the funny fragment must never set an
        // adapter.
        Files.write(videos, original.replace("\"7\"", "\"70\"").getBytes("UTF-8"));
        try {
            main = mainOnTab(R.id.funnyvideo);
            RecyclerView empty = AppRunner.fragment(main, Fragment4.class).getView().findViewById(R.id.recycler_viewfunny);
            // The condition never holds, so this waits the full 3 s to give a late result time to
            // set an adapter.
            AppRunner.idleUntil(() -> false, 3000);
            assertNull(empty.getAdapter());
        } finally {
            Files.write(videos, original.getBytes("UTF-8"));
        }
    }

    @Test
    public void funnyVideoFetchOutlivesItsScreenAndARecreatedViewListsEachVideoOnce() throws Exception {
        BottomActivity main = mainOnTab(R.id.funnyvideo);
        Fragment4 funny = AppRunner.fragment(main, Fragment4.class);
        filled(funny.getView(), R.id.recycler_viewfunny, 5);
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_home);
        // Leaving the tab destroys Fragment4's view but keeps the instance, which gets a new view
        // when the tab is selected again.
        assertTrue(AppRunner.idleUntil(() -> funny.getView() == null, 10000));
        nav.setSelectedItemId(R.id.funnyvideo);
        assertTrue(AppRunner.idleUntil(() -> funny.getView() != null, 10000));
        // The recreated view must hold five rows, not ten, so the data is not added a second time.
        filled(funny.getView(), R.id.recycler_viewfunny, 5);

        // The fetch is held back until the user has left, then must end without a crash.
        CountDownLatch hold = new CountDownLatch(1);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Crashes on background threads reach the default handler, so it is swapped for one that
        // collects them and put back in finally.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // SERIAL_EXECUTOR runs one task at a time, so this blocking task holds back whatever
            // fetch is queued after it.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
            // This activity's fetch queues behind the blocking task and cannot start until hold is
            // released.
            ActivityController<BottomActivity> left = Robolectric.buildActivity(BottomActivity.class).setup();
            ((BottomNavigationView) left.get().findViewById(R.id.nav_view)).setSelectedItemId(R.id.funnyvideo);
            // The activity is fully destroyed while its fetch is still waiting.
            left.pause().stop().destroy();
            hold.countDown();
            CountDownLatch done = new CountDownLatch(1);
            // Queued after the fetch, this task can only run once the fetch has finished on the
            // serial executor.
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            assertTrue(done.await(10, TimeUnit.SECONDS));
            // A short pause gives a failure raised as the fetch ends time to reach the handler.
            Thread.sleep(500);
        } finally {
            // Released again in case something threw before the first countDown, so the executor
            // is not left blocked for later tests.
            hold.countDown();
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void videoScreenPlaysShowsViewsAndAGridTapSwitchesTheVideo() throws Exception {
        AppRunner.service();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoThumbnailActivity.class)
                .putExtra("trendingvideourl", Constants.LINK_EnglishVideourl)
                .putExtra("trendingviews", Constants.LINK_Englishviews)
                .putExtra("categoriesjson", Constants.LINK_Englishjson)
                .putExtra("title", "English");
        VideoThumbnailActivity video = AppRunner.start(intent);
        View screen = video.findViewById(android.R.id.content);
        assertEquals("English", video.getSupportActionBar().getTitle().toString());
        assertPlays(screen, Constants.LINK_EnglishVideourl, Constants.LINK_Englishviews);
        RecyclerView grid = filled(screen, R.id.recycler_view, 3);
        // Tapping grid item 1 must switch the player to that item's video and views.
        AppRunner.tap(grid, 1);
        assertPlays(screen, "http://www.media-host.example/Videos/Videoscategories/Status/English/Love/love2.mp4", "1274");
    }
}
