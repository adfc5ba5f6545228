/*
 * Process-wide, mutable ad settings shared through static fields. AdIDExitFetch in
 * Ads_SplashActivity overwrites several of them from the server at launch, and other screens read
 * them afterwards. Nothing here is saved, so every field returns to the initial value shown
 * whenever the process restarts.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.ads;

public class Zcard_Const {
    public static int start_admob, start_fb;

   public static String PRIVACY_POLICY = "https://privacy-policy.example/privacy-policy.html";
    public static String HOST_URL = "https://ads-host.example/prank_adservice/";
    public static String FB_NATIVE_PUB_ID1 = "";
    public static String FB_NATIVE_PUB_ID2 = "";
    public static String FB_INTRESTITIAL_AD_PUB_ID1 = "";
    public static String FB_INTRESTITIAL_AD_PUB_ID2 = "";
    public static String FB_BANNER_PUB_ID = "";
    public static String START_APP_ID = "";
    public static String REWARD_VIDEO = "";
    public static String ADMOB_APP_ID = "";
    public static String ADMOB_NATIVE_PUB_ID1 = "YOUR_ADMOB_NATIVE_AD_UNIT_ID_1";
    public static String ADMOB_NATIVE_PUB_ID2 = "YOUR_ADMOB_NATIVE_AD_UNIT_ID_2";
    public static String ADMOB_INTRESTITIAL_AD_PUB_ID1 = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID_1";
    public static String ADMOB_INTRESTITIAL_AD_PUB_ID2 = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID_2";
    public static String ADMOB_BANNER_PUB_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    /**
     * Selects the in-house image in Local_Interstitial; while false, that screen shows only a
     * toast.
     */
    public static boolean local_intertial = false;
    /**
     * Compared with "YES" to choose AdActivityFirst over BottomActivity; stays empty until the
     * server reply supplies it.
     */
    public static String AD_SCREEN_VISIBLE = "";
    /**
     * Both interstitials in Ads_SplashActivity are loaded only while this is true.
     */
    public static boolean is_Ads_Active = true;
}
