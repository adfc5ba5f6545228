/*
 * Launch screen that fetches ad settings from a remote service, preloads a Facebook and an AdMob
 * interstitial, then routes to AdActivityFirst or BottomActivity. onCreate starts the
 * AdIDExitFetch background task, which writes server values into the static fields of Zcard_Const
 * and, when it completes, calls nextActivity. nextActivity and both interstitial listeners read
 * Zcard_Const.AD_SCREEN_VISIBLE to pick the destination. When an interstitial is shown, navigation
 * happens in its dismiss listener; otherwise nextActivity navigates itself. On first launch a
 * separate background task also posts a download count.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.MyService;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.R;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.BottomActivity;

public class Ads_SplashActivity extends AppCompatActivity {
    /**
     * Base URL for the ad-settings request in AdIDExitFetch; updateDownloadCounter builds its URL
     * from Zcard_Const.HOST_URL instead, so the two must be changed together.
     */
    public static final String HOST_URL = "https://ads-host.example/prank_adservice/";
    /**
     * Key of the boolean first-install flag, stored in the preferences file named after the
     * package and read by checkNewInstall.
     */
    private static String INSTALL_PREF = "install_pref_infius";
    private InterstitialAd interstitialAd;
    private SharedPreferences sharedPreferences;
    private Ads_SplashActivity mContext;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private RelativeLayout loader;
    /**
     * Gate read by both dismiss listeners: they navigate only while it is 0, and nextActivity sets
     * it to 0 before any ad can be shown.
     */
    private int fbadd_id;
    private int theme;
    /**
     * Written on the AdIDExitFetch background thread from the server reply; only the value 1
     * applies the fetched ad settings.
     */
    private int success = 0;
    String result = "";
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_splash);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        startService(new Intent(Ads_SplashActivity.this, MyService.class));

        loader = findViewById(R.id.rvloader);
        mContext = this;
        MobileAds.initialize(this, Zcard_Const.FB_BANNER_PUB_ID);
        // Turns off StartApp's own splash ad so it does not cover this screen.
        StartAppAd.disableSplash();
        new AdIDExitFetch().execute();
        // checkNewInstall returns false only on the very first launch, so the download counter is
        // posted once per install.
        if (!checkNewInstall()) {
            new UpdateDownloadCounter().execute();
        }
        // Built with the ID held in Zcard_Const when onCreate runs; the background fetch started
        // above may replace that static later, and the new value does not reach this
        // already-created ad.
        interstitialAd = new InterstitialAd(this,
                Zcard_Const.FB_INTRESTITIAL_AD_PUB_ID1);
        if (Zcard_Const.is_Ads_Active) {
            interstitialAd.loadAd();
            try {
                interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Dismissing the ad routes to AdActivityFirst when AD_SCREEN_VISIBLE is
                        // exactly "YES" (case-sensitive), otherwise to BottomActivity; finish()
                        // removes the splash so Back does not return to it.
                        if (fbadd_id == 0) {
                            loader.setVisibility(View.GONE);
                            if (Zcard_Const.AD_SCREEN_VISIBLE.equals("YES")) {
                                Intent intent = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                                Ads_SplashActivity.this.startActivity(intent);
                                Ads_SplashActivity.this.finish();
                            } else {
                                Intent intent = new Intent(Ads_SplashActivity.this, BottomActivity.class);
                                Ads_SplashActivity.this.startActivity(intent);
                                Ads_SplashActivity.this.finish();
                            }
                        }
                        // Requests a fresh ad after dismissal so this object holds a loaded ad
                        // again.
                        interstitialAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.d("AdError", String.valueOf(adError));
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            } catch (Exception exception) {

            }
        }
        // The AdMob interstitial follows the same flow as the Facebook one, so either can be the
        // ad that nextActivity shows.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (Zcard_Const.is_Ads_Active) {
            try {
                mInterstitialAd.setAdUnitId(Zcard_Const.ADMOB_INTRESTITIAL_AD_PUB_ID1);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                        if (fbadd_id == 0) {
                            loader.setVisibility(View.GONE);
                            if (Zcard_Const.AD_SCREEN_VISIBLE.equals("YES")) {
                                Intent intent = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                                Ads_SplashActivity.this.startActivity(intent);
                                Ads_SplashActivity.this.finish();
                            } else {
                                Intent intent = new Intent(Ads_SplashActivity.this, BottomActivity.class);
                                Ads_SplashActivity.this.startActivity(intent);
                                Ads_SplashActivity.this.finish();
                            }
                        }
                        requestNewInterstitial();
                    }
                });
                // First load request; the ad unit ID must be set before this call.
                requestNewInterstitial();

            } catch (Exception exception) {
            }
        }
    }

    /**
     * Loads a new AdMob ad into mInterstitialAd. It depends on setAdUnitId having run, which
     * onCreate does before its first call, and onAdClosed calls it again to reload.
     */
    @SuppressWarnings("deprecation")
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Returns whether the install flag was already stored and sets it on the first call, so the
     * result is false only once for the app's stored data. commit writes synchronously, so the
     * flag is saved before this method returns.
     */
    private boolean checkNewInstall() {
        SharedPreferences pref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        boolean installed = pref.getBoolean(INSTALL_PREF, false);
        if (!installed) {
            pref.edit().putBoolean(INSTALL_PREF, true).commit();
        }
        return installed;
    }

    /**
     * Posts the package name to the ad service and copies the returned IDs into Zcard_Const.
     * onPostExecute calls nextActivity whether the request and parsing succeeded or threw, because
     * every exception is caught inside doInBackground.
     */
    public class AdIDExitFetch extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            HttpClient httpclient = new DefaultHttpClient();
            String url = Ads_SplashActivity.HOST_URL + "getalladswithadid.php";
            HttpPost httppost = new HttpPost(url);
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>(3);
                nameValuePairs.add(new BasicNameValuePair("packagename", mContext.getPackageName()));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                String myResponse = EntityUtils.toString(entity);
                Log.i("getAdDataExit:", "" + mContext.getPackageName());
                Log.i("Response AdPopup: ", "" + myResponse);
                JSONObject ad_data_json = new JSONObject(myResponse);
                // With any success value other than 1 the Zcard_Const defaults stay in place; for
                // example, AD_SCREEN_VISIBLE stays empty, so routing later goes to BottomActivity.
                Ads_SplashActivity.this.success = ad_data_json.getInt("success");
                if (success == 1) {
                    JSONObject jsonObject = ad_data_json.getJSONObject("ad_data");
                    // Each getString throws JSONException if its key is missing, and that
                    // exception is caught. Fields assigned before the missing key keep their new
                    // values, and the rest keep their old ones.
                    Zcard_Const.AD_SCREEN_VISIBLE = ad_data_json.getString("is_ad_screen_active");
                    Zcard_Const.FB_NATIVE_PUB_ID1 = jsonObject.getString("f_native_ad_id1");
                    Zcard_Const.FB_NATIVE_PUB_ID2 = jsonObject.getString("f_native_ad_id2");
                    Zcard_Const.FB_INTRESTITIAL_AD_PUB_ID1 = jsonObject.getString("f_interstial_ad_id1");
                    Zcard_Const.FB_INTRESTITIAL_AD_PUB_ID2 = jsonObject.getString("f_interstial_ad_id2");
                    Zcard_Const.FB_BANNER_PUB_ID = jsonObject.getString("f_banner_ad_id");
                    Zcard_Const.REWARD_VIDEO = jsonObject.getString("g_reward_ad_id");
                    Zcard_Const.START_APP_ID = jsonObject.getString("start_app_id");
                    // Runs only after every ID has been parsed, so StartApp is initialised only
                    // from a complete reply.
                    StartAppSDK.init(Ads_SplashActivity.this, Zcard_Const.START_APP_ID, true);
                }
            } catch (ClientProtocolException e) {
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            nextActivity();
        }
    }

    /**
     * After 700 ms, if either interstitial is loaded, shows the loader. After a further 2000 ms it
     * shows the Facebook ad if that is ready, otherwise the AdMob one, and the shown ad's dismiss
     * listener then navigates. If neither ad is loaded at the first check, it navigates straight
     * away.
     */
    public void nextActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Setting 0 lets both dismiss listeners navigate once the shown ad is closed.
                fbadd_id = 0;
                if (interstitialAd.isAdLoaded() || mInterstitialAd.isLoaded()) {
                    loader.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checks again because ad state can change during the 2000 ms wait;
                            // the Facebook ad takes priority when both are ready.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                                loader.setVisibility(View.GONE);
                            } else if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                                loader.setVisibility(View.GONE);
                            } else {
                                // Reached when an ad was loaded at the 700 ms check but neither is
                                // loaded 2000 ms later. The screen navigates here, and a StartApp
                                // ad is also shown when START_APP_ID holds a fetched non-empty
                                // value.
                                loader.setVisibility(View.GONE);
                                if (Zcard_Const.AD_SCREEN_VISIBLE.equals("YES")) {
                                    Intent intent = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                                    Ads_SplashActivity.this.startActivity(intent);
                                    Ads_SplashActivity.this.finish();
                                } else {
                                    Intent intent = new Intent(Ads_SplashActivity.this, BottomActivity.class);
                                    Ads_SplashActivity.this.startActivity(intent);
                                    Ads_SplashActivity.this.finish();
                                }
                                if (!Zcard_Const.START_APP_ID.equalsIgnoreCase("")) {
                                    StartAppAd.showAd(Ads_SplashActivity.this);
                                }
                            }
                        }
                    }, 2000);
                } else {
                    // Neither ad was ready after 700 ms, so the screen navigates at once, without
                    // the loader and without a StartApp ad.
                    if (Zcard_Const.AD_SCREEN_VISIBLE.equals("YES")) {
                        Intent intent = new Intent(Ads_SplashActivity.this, AdActivityFirst.class);
                        Ads_SplashActivity.this.startActivity(intent);
                        Ads_SplashActivity.this.finish();
                    } else {
                        Intent intent = new Intent(Ads_SplashActivity.this, BottomActivity.class);
                        Ads_SplashActivity.this.startActivity(intent);
                        Ads_SplashActivity.this.finish();
                    }
                }
            }
        }, 700);
    }

    /**
     * Runs the download-count post on a background thread, because Android rejects blocking
     * network calls on the main thread.
     */
    private class UpdateDownloadCounter extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            updateDownloadCounter();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Posts the package name to the download-count endpoint under Zcard_Const.HOST_URL and keeps
     * the raw reply in result. Network exceptions are caught here, so a failure does not interrupt
     * the splash flow.
     */
    private void updateDownloadCounter() {
        String url = Zcard_Const.HOST_URL + "updatedownloadcount.php";
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(url);
        try {
            // Add your data
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity();
            result = EntityUtils.toString(entity);
            Log.i("updateDownloadCounter: ", "" + getPackageName());
        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        }
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

}
