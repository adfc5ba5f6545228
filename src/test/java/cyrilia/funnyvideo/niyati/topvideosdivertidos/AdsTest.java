/*
 * Robolectric tests of the ad screens and the two preference flags. Each screen is launched
 * through AppRunner.start, and its shadow exposes the intent it would start next without actually
 * starting it. The interstitial test chains screens by starting the captured intent, so it checks
 * the full path from interstitial to exit screen. The flag test checks a default value and that
 * the two flags are stored apart.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.BottomActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.AdActivityClose;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.AdActivityFirst;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.Constant;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.Local_Interstitial;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void adScreenStartOpensTheMainScreen() {
        AdActivityFirst first = AppRunner.start(new Intent(app, AdActivityFirst.class));
        first.findViewById(R.id.btnstart).performClick();
        // The start button must open BottomActivity and finish the ad screen, so back cannot
        // return to it.
        assertEquals(BottomActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void interstitialWithoutHouseAdsSaysLoadingAndClosesToTheExitScreen() {
        Local_Interstitial interstitial = AppRunner.start(new Intent(app, Local_Interstitial.class));
        // The toast text is compared exactly, so any change to the message string breaks this
        // check.
        assertEquals("Ads is loading", ShadowToast.getTextOfLatestToast());
        interstitial.findViewById(R.id.close).performClick();
        Intent next = shadowOf(interstitial).getNextStartedActivity();
        assertEquals(AdActivityClose.class.getName(), next.getComponent().getClassName());

        // The captured intent is started for real, so the exit screen's button is tested on the
        // screen the close button leads to.
        AdActivityClose close = AppRunner.start(next);
        close.findViewById(R.id.btnexit).performClick();
        assertTrue(close.isFinishing());
    }

    @Test
    public void privacyAndPermissionFlagsAreKeptApart() {
        // Expects 0 before anything has been set in this test's fresh application.
        assertEquals(0, Constant.getprivacypolocy(app));
        Constant.setprivacypolocy(app, 1);
        // Privacy is set to 1 and permission to 2, then both are read back, so if either value
        // overwrote the other one of the asserts would fail.
        Constant.setPermission(app, 2);
        assertEquals(1, Constant.getprivacypolocy(app));
        assertEquals(2, Constant.getPermission(app));
    }
}
