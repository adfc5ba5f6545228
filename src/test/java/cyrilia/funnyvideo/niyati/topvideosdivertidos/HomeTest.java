/*
 * Tests the home tab (Fragmentclass1) of BottomActivity against the content service that
 * AppRunner.service starts. setUp starts the activity, finds the fragment and idles the main
 * looper until its images list is filled, so each test begins with data loaded. The first test
 * compares that list with homevideostatus.json read from disk and checks where the row list places
 * its AdView rows. The other tests click buttons and check the extras of the intent each click
 * starts, through assertOpensVideo.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.BottomActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.CategoryActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.VideoThumbnailActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.HomevideoAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Image;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BottomActivity main;
    private Fragmentclass1 home;

    @Before
    public void setUp() throws Exception {
        AppRunner.service();
        main = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), BottomActivity.class));
        home = AppRunner.fragment(main, Fragmentclass1.class);
        // idleUntil returns false after 10 s and the result is not checked, so a slow load shows
        // up as failures in the test itself.
        AppRunner.idleUntil(() -> home.images.size() > 0, 10000);
    }

    /**
     * getNextStartedActivity takes one intent off the shadow's queue, so each call must follow
     * exactly one click that starts an activity.
     */
    private static void assertOpensVideo(ShadowActivity shadow, String url, String views, String json, String title) {
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(VideoThumbnailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("trendingvideourl"));
        assertEquals(views, intent.getStringExtra("trendingviews"));
        assertEquals(json, intent.getStringExtra("categoriesjson"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void homeListsFillWithABlankEveryFourthSlotAndAdRows() throws Exception {
        JSONArray json = new JSONArray(new String(Files.readAllBytes(
                Paths.get("stubs/data/Videos/videosjson/videostatus/homevideostatus.json")), "UTF-8"));
        int next = 0;
        for (int slot = 0; slot < home.images.size(); slot++) {
            Image image = home.images.get(slot);
            // Slots whose index is a multiple of four expect an empty url; the rest take JSON
            // entries in order. Slot 0 is blank, slots 1 to 3 take entries 0 to 2, slot 4 is blank
            // again, and slot 5 takes entry 3.
            String expected = slot % 4 == 0 ? "" : json.getJSONObject(next++).getString("trendingimageurl");
            assertEquals(expected, image.gettrendingimageurl());
        }
        // next counts the entries used, so the list has exactly as many filled slots as the file
        // has entries.
        assertEquals(json.length(), next);
        assertEquals(home.images.size(), home.halfscreenAdapter.getItemCount());
        assertEquals(home.images.size(), home.fullscreenAdapter.getItemCount());

        RecyclerView rows = home.getView().findViewById(R.id.recycler_view2);
        View first = rows.getLayoutManager().findViewByPosition(0);
        // Row 0 of the full list shows the description of image 13. Row 0 of the three-item list
        // below shows item 2, so which image a row shows depends on the list's length.
        assertEquals(home.images.get(13).getcollectiondescription(),
                ((TextView) first.findViewById(R.id.description)).getText().toString());
        for (int position = 0; position < 9; position++) {
            View row = rows.getLayoutManager().findViewByPosition(position);
            // Only positions 4 and 8 have an AdView as their first child; positions 0 to 3 and 5
            // to 7 hold ordinary rows.
            boolean ad = position == 4 || position == 8;
            assertEquals(ad, ((ViewGroup) row).getChildAt(0) instanceof AdView);
        }

        // subList is a view over home.images, not a copy; the new adapter sees only its first
        // three items.
        List<Image> few = home.images.subList(0, 3);
        rows.setAdapter(new HomevideoAdapter(main, few));
        // Idle so the RecyclerView lays out the new adapter before its first row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals(few.get(2).getcollectiondescription(),
                ((TextView) first.findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void languageButtonsOpenTheirVideoListsAndViewOpensCategories() {
        ShadowActivity shadow = shadowOf(main);
        // The language buttons carry fixed urls, views and JSON links, unlike the rows below,
        // which take them from the data.
        home.getView().findViewById(R.id.btnhindi).performClick();
        assertOpensVideo(shadow, "http://www.videostatus.example/Videos/Videoscategories/Status/Hindi/Love/love1.mp4", "9290",
                "http://www.videostatus.example/Videos/videosjson/videostatus/Languages/hindi.json", "Hindi");
        home.getView().findViewById(R.id.btnview).performClick();
        assertEquals(CategoryActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.funnyvideo);
        View funny = AppRunner.fragment(main, Fragment4.class).getView();
        funny.findViewById(R.id.btntamil).performClick();
        assertOpensVideo(shadow, Constants.LINK_TamilVideourl, Constants.LINK_Tamilviews, Constants.LINK_Tamiljson, "Tamil");
        funny.findViewById(R.id.btnview).performClick();
        assertEquals(CategoryActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoRowTapsOpenItsLanguageCategoryAndCollection() {
        ShadowActivity shadow = shadowOf(main);
        RecyclerView rows = home.getView().findViewById(R.id.recycler_view2);
        View row = rows.getLayoutManager().findViewByPosition(2);
        Image image = home.images.get(2);
        // Row 2 is a Hindi entry in the served data, so its language button must lead to the Hindi
        // constants.
        assertEquals("Hindi", image.getcollectionlanguage());

        row.findViewById(R.id.btnlanguage).performClick();
        assertOpensVideo(shadow, Constants.LINK_HindiVideourl, Constants.LINK_Hindiviews, Constants.LINK_Hindijson, "Hindi");
        row.findViewById(R.id.btncat).performClick();
        assertOpensVideo(shadow, image.getcollectionvideourl(), image.getcollectionviews(), image.getcollectionjson(),
                image.getcollectioncategories());
        // A thumbnail tap keeps the row's url and views but points at the collection JSON under
        // the title Collection.
        row.findViewById(R.id.thumbnail).performClick();
        assertOpensVideo(shadow, image.getcollectionvideourl(), image.getcollectionviews(), Constants.LINK_CollectionVideos,
                "Collection");
    }
}
