// Plain house-ad side of the ad service: one promoted app.
package cyrilia.funnyvideo.niyati.topvideosdivertidos.ads;

import java.util.ArrayList;

public class Ads_MoreApps {
    /**
     * House ads for Local_Interstitial and AdActivityFirst. Nothing fills it yet, so it stays
     * empty.
     */
    private static ArrayList<Ads_MoreApps> arrAdDataInterstitial = new ArrayList<>();

    private String app_name;
    private String package_name;
    private String app_icon;

    public Ads_MoreApps(String app_name, String package_name, String app_icon) {
        this.app_name = app_name;
        this.package_name = package_name;
        this.app_icon = app_icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public static ArrayList<Ads_MoreApps> getArrAdDataInterstitial() {
        return arrAdDataInterstitial;
    }
}
