/*
 * Launches the app from its launcher activity and checks what the splash does with the ads.json it
 * fetches. It checks which screen starts next, the ids written into Zcard_Const, and the
 * per-package download count kept by ContentServer. Two tests edit the served ads.json in place
 * and restore it in finally, because the service directory is shared by every test in the JVM.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.BottomActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.AdActivityFirst;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.Zcard_Const;
import stubserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static final String PACKAGE = "cyrilia.funnyvideo.niyati.topvideosdivertidos";

    @Test
    public void launchReachesHomeWithTheAdServiceIdsAndCountsTheInstallOnce() throws Exception {
        AppRunner.service();
        // The count is read before launching because other tests may already have launched against
        // the same server.
        int before = ContentServer.downloads(PACKAGE);
        Intent next = AppRunner.launch();
        assertEquals(BottomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fb_inter_1", Zcard_Const.FB_INTRESTITIAL_AD_PUB_ID1);
        assertEquals("fb_banner", Zcard_Const.FB_BANNER_PUB_ID);
        assertEquals("startapp_1", Zcard_Const.START_APP_ID);
        assertEquals(before + 1, ContentServer.downloads(PACKAGE));

        AppCompatActivity main = AppRunner.start(next);
        assertEquals("Home", main.getSupportActionBar().getTitle().toString());

        // A second launch must not count again; the total stays at before + 1.
        AppRunner.launch();
        assertEquals(before + 1, ContentServer.downloads(PACKAGE));
    }

    @Test
    public void activeAdScreenOpensAdActivityFirst() throws Exception {
        Path ads = AppRunner.service().resolve("ads.json");
        String original = new String(Files.readAllBytes(ads), "UTF-8");
        // Every quoted NO in the file becomes YES, and with that answer the splash goes to
        // AdActivityFirst instead of home.
        Files.write(ads, original.replace("\"NO\"", "\"YES\"").getBytes("UTF-8"));
        try {
            assertEquals(AdActivityFirst.class.getName(), AppRunner.launch().getComponent().getClassName());
        } finally {
            Files.write(ads, original.getBytes("UTF-8"));
            // Cleared so the YES this launch left behind does not reach later tests that start
            // BottomActivity.
            Zcard_Const.AD_SCREEN_VISIBLE = "";
        }
    }

    @Test
    public void unknownAnswerLeavesTheIdsAndStillOpensHome() throws Exception {
        Path ads = AppRunner.service().resolve("ads.json");
        String original = new String(Files.readAllBytes(ads), "UTF-8");
        // With the package name swapped out, the answer no longer names this app, and its ids must
        // not be applied.
        Files.write(ads, original.replace(PACKAGE, "other.package").getBytes("UTF-8"));
        // Blanked first, so the assertion below can tell that the launch wrote nothing into it.
        Zcard_Const.FB_BANNER_PUB_ID = "";
        try {
            assertEquals(BottomActivity.class.getName(), AppRunner.launch().getComponent().getClassName());
            assertEquals("", Zcard_Const.FB_BANNER_PUB_ID);
        } finally {
            Files.write(ads, original.getBytes("UTF-8"));
        }
    }
}
