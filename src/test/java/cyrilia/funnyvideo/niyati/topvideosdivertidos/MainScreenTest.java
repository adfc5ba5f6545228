/*
 * Tests BottomActivity's main screen. Bottom tabs map to pager pages and titles. Drawer items
 * start share, rate, more-apps and privacy screens. Back leads to the ad screen or the launcher
 * home, depending on Zcard_Const.AD_SCREEN_VISIBLE, and stops MyService. A refused storage
 * permission closes the screen. main() starts a fresh activity each time, so each test sees the
 * static Zcard_Const values it set before that start.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.BottomActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.ActivityPrivacyPolicy;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.AdActivityFirst;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.Zcard_Const;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private BottomActivity main() throws Exception {
        AppRunner.service();
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), BottomActivity.class));
    }

    @Test
    public void eachTabShowsItsPageAndTitleEvenWithTheAdCountersAtTheirMarks() throws Exception {
        BottomActivity main = main();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The ad counters are set to these values before the tabs are switched; the loop checks
        // that switching still shows the right page and leaves the loader hidden.
        Zcard_Const.start_admob = 60;
        Zcard_Const.start_fb = 40;
        int[] tabs = {R.id.navigation_dashboard, R.id.category, R.id.funnyvideo, R.id.navigation_home};
        // Menu order differs from page order: dashboard is page 1, category page 2, funny video
        // page 3 and home page 0.
        int[] pages = {1, 2, 3, 0};
        String[] titles = {"Full Screen Status", "Category", "Funny Video", "Home"};
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            assertEquals(pages[i], pager.getCurrentItem());
            assertEquals(titles[i], main.getSupportActionBar().getTitle().toString());
            // rvloader must stay GONE after every switch.
            assertEquals(View.GONE, main.findViewById(R.id.rvloader).getVisibility());
        }
    }

    @Test
    public void drawerItemsStartTheirScreensAndApps() throws Exception {
        BottomActivity main = main();
        NavigationView drawer = main.findViewById(R.id.nav_view1);
        ShadowActivity shadow = shadowOf(main);

        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_share));
        // Share goes through a chooser; the ACTION_SEND intent itself is the chooser's
        // EXTRA_INTENT.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.example.sampleapp"));

        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_send));
        Intent rate = shadow.getNextStartedActivity();
        assertEquals("market://details?id=com.example.sampleapp", rate.getDataString());
        // Rate starts two intents, the market link first and then a chooser that wraps an intent
        // with the same data.
        assertEquals(rate.getDataString(), ((Intent) shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_more));
        Intent more = shadow.getNextStartedActivity();
        assertTrue(more.getDataString().contains("developer?id="));
        // More apps follows the same pair pattern: a developer page link, then a chooser wrapping
        // the same link.
        assertEquals(more.getDataString(), ((Intent) shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_privacy));
        // The privacy item's intent is started as the system would, so its WebView can be
        // examined.
        ActivityPrivacyPolicy policy = AppRunner.start(shadow.getNextStartedActivity());
        // The WebView is expected as the first child of the content root.
        WebView web = (WebView) ((android.view.ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Zcard_Const.PRIVACY_POLICY, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backGoesToTheAdScreenOrHomeAndStopsTheService() throws Exception {
        // Set before the activity starts, so this screen takes the ad-screen branch on back.
        Zcard_Const.AD_SCREEN_VISIBLE = "YES";
        BottomActivity main = main();
        main.onBackPressed();
        assertEquals(AdActivityFirst.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Back stops MyService as well as leaving the screen.
        assertEquals(MyService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());

        Zcard_Const.AD_SCREEN_VISIBLE = "NO";
        main = main();
        main.onBackPressed();
        // With NO, back sends the user to the launcher home instead of the ad screen.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
        assertEquals(MyService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void refusedStoragePermissionClosesTheMainScreen() throws Exception {
        BottomActivity main = main();
        // BottomActivity requests permissions as it starts; the last request must include
        // WRITE_EXTERNAL_STORAGE.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Two denial results are passed for the requested permissions; the screen must finish and
        // show the toast below.
        main.onRequestPermissionsResult(BottomActivity.MULTIPLE_PERMISSIONS, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(main.isFinishing());
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
    }
}
