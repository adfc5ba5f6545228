/*
 * Runs the app's main screen: a ViewPager of four pages picked from a bottom navigation bar, a
 * side drawer of links, an optional adaptive banner, and two interstitials, one from Google Mobile
 * Ads and one from Facebook Audience Network, that may be shown before a page change. A bottom-bar
 * tap stores a code in requestedTab, then either switches the page at once or shows the loader,
 * waits two seconds and shows an interstitial that is loaded and whose shared counter in
 * Zcard_Const has reached its threshold. When that ad is closed, its callback resets the counter,
 * picks the page from requestedTab, hides the loader and loads the next ad. The tap handler and
 * the ad callbacks therefore share requestedTab, loader and viewpager. onCreate builds both
 * interstitial objects before it attaches the bottom-bar listener, because every tap calls them
 * before any null check.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.Constants;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.MyService;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.R;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.SimplefragmentAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.ActivityPrivacyPolicy;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.AdActivityFirst;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.Zcard_Const;

/**
 * Handles drawer taps itself through onNavigationItemSelected; bottom-bar taps go to the separate
 * listener field below.
 */
public class BottomActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Google interstitial, constructed in every onCreate but given an ad unit and loaded only when
     * ads are active, so isLoaded() stays false otherwise and taps switch pages with no delay.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Facebook interstitial, constructed in every onCreate but loaded only when ads are active;
     * without a load isAdLoaded() reports false.
     */
    private InterstitialAd interstitialAd;
    /**
     * Code of the page last asked for from the bottom bar, read by both close callbacks. For the
     * first two items the code is not the page index: home stores 1 and shows page 0, the
     * dashboard stores 0 and shows page 1, while category and funny video store and show 2 and 3.
     */
    private int requestedTab;
    /**
     * Stays null unless ads are active, because it is created only inside that check in onCreate.
     */
    private AdView adView;
    private LinearLayout adContainerView;
    /**
     * Request code sent with the permission request and matched in onRequestPermissionsResult; the
     * two sides must use the same value.
     */
    public static final int MULTIPLE_PERMISSIONS = 10;
    ViewPager viewpager;
    /**
     * Overlay shown during the two-second wait before an interstitial. It is hidden either by a
     * fallback branch that switches the page itself or by an ad's close callback.
     */
    private RelativeLayout loader;

    /**
     * All four cases follow one decision tree. Each returns true so the tapped item is shown as
     * selected even when the page change is left to an ad callback.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    requestedTab=1;
                    // The outer test is on the Facebook ad and the inner one on the Google ad;
                    // when neither is loaded the page changes at once, with no loader and no
                    // delay.
                    if (!interstitialAd.isAdLoaded()) {
                        if (!mInterstitialAd.isLoaded()) {
                            // Html.fromHtml wraps the title in a font tag so the action bar shows
                            // it in white; the same markup is used for every title set in this
                            // class.
                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));
                            viewpager.setCurrentItem(0);
                        } else {
                            // Google ad loaded and its counter at 60 or more, so the Google ad is
                            // tried first. Example: start_admob 75, start_fb 10 gives the loader,
                            // then after 2000 ms the Google ad is shown, and on close start_admob
                            // drops to 0 and page 0 is selected.
                            if (Zcard_Const.start_admob >= 60) {
                                loader.setVisibility(View.VISIBLE);
                                // A Handler made on the UI thread posts to the main looper, so the
                                // runnable may touch views; the loaded state is checked again
                                // inside because it can change during the wait.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                            // After show() the page change waits for onAdClosed,
                                            // which reads requestedTab to pick the page.
                                            mInterstitialAd.show();
                                        } else {
                                            // The Google ad is gone by the time the runnable
                                            // fires, so the Facebook ad is offered instead, but
                                            // only if its own counter has reached 40.
                                            if (Zcard_Const.start_fb >= 40) {
                                                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                                    interstitialAd.show();
                                                } else {
                                                    // No ad can be shown, so the loader shown for the
                                                    // delay must be hidden here before the page is
                                                    // switched, or it would stay on screen.
                                                    loader.setVisibility(View.GONE);
                                                    getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));
                                                    viewpager.setCurrentItem(0);
                                                }
                                            } else {
                                                loader.setVisibility(View.GONE);
                                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));
                                                viewpager.setCurrentItem(0);
                                            }
                                        }
                                    }
                                }, 2000);

                            } else {
                                // The Google counter is under 60, so only the Facebook ad is
                                // considered. Example: start_admob 20, start_fb 50 shows the
                                // loader; after two seconds the tap goes straight to page 0 unless
                                // the Facebook ad has loaded by then.
                                if (Zcard_Const.start_fb >= 40) {
                                    loader.setVisibility(View.VISIBLE);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                                interstitialAd.show();
                                            } else {
                                                loader.setVisibility(View.GONE);

                                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));
                                                viewpager.setCurrentItem(0);
                                            }
                                        }
                                    }, 2000);

                                } else {
                                    // Neither counter qualifies, so no ad is shown and the page
                                    // changes right away; hiding the loader keeps it from
                                    // lingering from an earlier tap.
                                    loader.setVisibility(View.GONE);

                                    getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));
                                    viewpager.setCurrentItem(0);
                                }
                            }
                        }
                    } else {
                        // Facebook ad loaded: the same threshold ladder runs, so with start_admob
                        // at 60 or more the Google ad still wins if it has loaded by the time the
                        // runnable fires.
                        if (Zcard_Const.start_admob >= 60) {
                            loader.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        if (Zcard_Const.start_fb >= 40) {
                                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                                interstitialAd.show();
                                            } else {
                                                loader.setVisibility(View.GONE);
                                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));
                                                viewpager.setCurrentItem(0);
                                            }
                                        } else {
                                            loader.setVisibility(View.GONE);
                                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));
                                            viewpager.setCurrentItem(0);
                                        }
                                    }
                                }
                            }, 2000);

                        } else {
                            // Example: start_admob 10, start_fb 40 passes the >= 40 test, shows
                            // the loader, and after two seconds shows the Facebook ad; its dismiss
                            // callback resets start_fb to 0 and selects page 0.
                            if (Zcard_Const.start_fb >= 40) {
                                loader.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                            interstitialAd.show();
                                        } else {
                                            loader.setVisibility(View.GONE);

                                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));
                                            viewpager.setCurrentItem(0);
                                        }
                                    }
                                }, 2000);

                            } else {
                                // Both counters are under their thresholds, so the loaded Facebook
                                // ad is kept for a later tap and the page changes now.
                                loader.setVisibility(View.GONE);

                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));
                                viewpager.setCurrentItem(0);
                            }
                        }
                    }

                    // Returns at once; when an ad was shown, the title and page are set later in
                    // its close callback.
                    return true;
                case R.id.navigation_dashboard:
                    // The dashboard stores code 0 but targets page 1. Both close callbacks map 0
                    // back to page 1, so a change to either value must be made in all three
                    // places.
                    requestedTab=0;
                    if (!interstitialAd.isAdLoaded()) {
                        // Nothing loaded: switch to page 1 at once with the dashboard title.
                        if (!mInterstitialAd.isLoaded()) {
                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Full Screen Status</font>"));
                            viewpager.setCurrentItem(1);
                        } else {
                            // Example: start_admob 60 exactly meets the >= 60 test, so a loaded
                            // Google ad is shown after the two-second delay, and on close page 1
                            // is selected.
                            if (Zcard_Const.start_admob >= 60) {
                                loader.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                            mInterstitialAd.show();
                                        } else {
                                            // Fallback when the Google ad vanished during the
                                            // wait: the Facebook ad is shown only if start_fb is
                                            // at least 40, otherwise page 1 is selected directly.
                                            if (Zcard_Const.start_fb >= 40) {
                                                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                                    interstitialAd.show();
                                                } else {
                                                    loader.setVisibility(View.GONE);
                                                    getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Full Screen Status</font>"));
                                                    viewpager.setCurrentItem(1);
                                                }
                                            } else {
                                                loader.setVisibility(View.GONE);
                                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Full Screen Status</font>"));
                                                viewpager.setCurrentItem(1);
                                            }
                                        }
                                    }
                                }, 2000);
                            } else {
                                // Google counter too low: the tap waits two seconds for a possible
                                // Facebook ad and falls back to page 1 if none is loaded.
                                if (Zcard_Const.start_fb >= 40) {
                                    loader.setVisibility(View.VISIBLE);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                                interstitialAd.show();
                                            } else {
                                                loader.setVisibility(View.GONE);

                                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Full Screen Status</font>"));
                                                viewpager.setCurrentItem(1);
                                            }
                                        }
                                    }, 2000);

                                } else {
                                    loader.setVisibility(View.GONE);

                                    getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Full Screen Status</font>"));
                                    viewpager.setCurrentItem(1);
                                }
                            }
                        }
                    } else {
                        // Facebook ad loaded and the Google counter at 60 or more, so the Google
                        // ad is still checked first inside the delayed runnable.
                        if (Zcard_Const.start_admob >= 60) {
                            loader.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        if (Zcard_Const.start_fb >= 40) {
                                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                                interstitialAd.show();
                                            } else {
                                                loader.setVisibility(View.GONE);
                                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Full Screen Status</font>"));
                                                viewpager.setCurrentItem(1);
                                            }
                                        } else {
                                            loader.setVisibility(View.GONE);
                                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Full Screen Status</font>"));
                                            viewpager.setCurrentItem(1);
                                        }
                                    }
                                }
                            }, 2000);
                        } else {
                            // Example: start_admob 59, start_fb 45 skips the Google branch by one
                            // and shows the Facebook ad after two seconds; its dismiss resets
                            // start_fb and picks page 1 from code 0.
                            if (Zcard_Const.start_fb >= 40) {
                                loader.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                            interstitialAd.show();
                                        } else {
                                            loader.setVisibility(View.GONE);

                                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Full Screen Status</font>"));
                                            viewpager.setCurrentItem(1);
                                        }
                                    }
                                }, 2000);

                            } else {
                                // Neither threshold met, so the dashboard page opens immediately
                                // and any ad stays loaded for later.
                                loader.setVisibility(View.GONE);

                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Full Screen Status</font>"));
                                viewpager.setCurrentItem(1);
                            }
                        }
                    }
                    return true;
                case R.id.category:
                    // Category stores code 2 and targets page 2; here the code and the index are
                    // the same.
                    requestedTab=2;

                    if (!interstitialAd.isAdLoaded()) {
                        // Nothing loaded: switch to page 2 at once.
                        if (!mInterstitialAd.isLoaded()) {
                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Category</font>"));
                            viewpager.setCurrentItem(2);
                        } else {
                            // Google ad loaded and its counter at 60 or more: loader, two-second
                            // wait, then the Google ad, whose close callback opens page 2.
                            if (Zcard_Const.start_admob >= 60) {
                                loader.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                            mInterstitialAd.show();
                                        } else {
                                            // The Google ad was not loaded when the wait ended, so
                                            // the Facebook ad is used only if start_fb is at least
                                            // 40.
                                            if (Zcard_Const.start_fb >= 40) {
                                                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                                    interstitialAd.show();
                                                } else {
                                                    loader.setVisibility(View.GONE);
                                                    getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Category</font>"));
                                                    viewpager.setCurrentItem(2);
                                                }
                                            } else {
                                                loader.setVisibility(View.GONE);
                                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Category</font>"));
                                                viewpager.setCurrentItem(2);
                                            }
                                        }
                                    }
                                }, 2000);
                            } else {
                                // Google counter under 60, so only the Facebook ad can delay the
                                // change to page 2.
                                if (Zcard_Const.start_fb >= 40) {
                                    loader.setVisibility(View.VISIBLE);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                                interstitialAd.show();
                                            } else {
                                                loader.setVisibility(View.GONE);
                                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Category</font>"));
                                                viewpager.setCurrentItem(2);
                                            }
                                        }
                                    }, 2000);

                                } else {
                                    loader.setVisibility(View.GONE);
                                    getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Category</font>"));
                                    viewpager.setCurrentItem(2);
                                }
                            }
                        }
                    } else {
                        // Facebook ad loaded: the Google ad still takes priority when its counter
                        // qualifies and it is loaded after the wait.
                        if (Zcard_Const.start_admob >= 60) {
                            loader.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        if (Zcard_Const.start_fb >= 40) {
                                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                                interstitialAd.show();
                                            } else {
                                                loader.setVisibility(View.GONE);
                                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Category</font>"));
                                                viewpager.setCurrentItem(2);
                                            }
                                        } else {
                                            loader.setVisibility(View.GONE);
                                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Category</font>"));
                                            viewpager.setCurrentItem(2);
                                        }
                                    }
                                }
                            }, 2000);
                        } else {
                            // Example: start_admob 0 right after a Google close and start_fb 40
                            // gives the Facebook ad after the delay, then page 2 on dismiss.
                            if (Zcard_Const.start_fb >= 40) {
                                loader.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                            interstitialAd.show();
                                        } else {
                                            loader.setVisibility(View.GONE);
                                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Category</font>"));
                                            viewpager.setCurrentItem(2);
                                        }
                                    }
                                }, 2000);

                            } else {
                                // No counter qualifies, so page 2 opens with no ad.
                                loader.setVisibility(View.GONE);
                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Category</font>"));
                                viewpager.setCurrentItem(2);
                            }
                        }
                    }
                    return true;
                case R.id.funnyvideo:

                    // Funny video stores code 3 and targets page 3, the last page; a new page
                    // needs its own case here and a matching branch in each close callback.
                    requestedTab=3;

                    if (!interstitialAd.isAdLoaded()) {
                        // Nothing loaded: switch to page 3 at once.
                        if (!mInterstitialAd.isLoaded()) {
                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Funny Video</font>"));
                            viewpager.setCurrentItem(3);
                        } else {
                            // Google ad loaded and start_admob at 60 or more: the ad is shown
                            // after two seconds and its close callback opens page 3.
                            if (Zcard_Const.start_admob >= 60) {
                                loader.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                            mInterstitialAd.show();
                                        } else {
                                            // The delayed check found no Google ad, so the
                                            // Facebook ad is the fallback, gated by start_fb being
                                            // at least 40.
                                            if (Zcard_Const.start_fb >= 40) {
                                                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                                    interstitialAd.show();
                                                } else {
                                                    loader.setVisibility(View.GONE);
                                                    getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Funny Video</font>"));
                                                    viewpager.setCurrentItem(3);
                                                }
                                            } else {
                                                loader.setVisibility(View.GONE);
                                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Funny Video</font>"));
                                                viewpager.setCurrentItem(3);
                                            }
                                        }
                                    }
                                }, 2000);
                            } else {
                                // Google counter under 60, so the delayed runnable can only show
                                // the Facebook ad or go straight to page 3.
                                if (Zcard_Const.start_fb >= 40) {
                                    loader.setVisibility(View.VISIBLE);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                                interstitialAd.show();
                                            } else {
                                                loader.setVisibility(View.GONE);
                                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Funny Video</font>"));
                                                viewpager.setCurrentItem(3);
                                            }
                                        }
                                    }, 2000);

                                } else {
                                    loader.setVisibility(View.GONE);
                                    getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Funny Video</font>"));
                                    viewpager.setCurrentItem(3);
                                }
                            }
                        }
                    } else {
                        // Facebook ad loaded; the Google ad is still tried first when its counter
                        // is at 60 or more.
                        if (Zcard_Const.start_admob >= 60) {
                            loader.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                        mInterstitialAd.show();
                                    } else {
                                        if (Zcard_Const.start_fb >= 40) {
                                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                                interstitialAd.show();
                                            } else {
                                                loader.setVisibility(View.GONE);
                                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Funny Video</font>"));
                                                viewpager.setCurrentItem(3);
                                            }
                                        } else {
                                            loader.setVisibility(View.GONE);
                                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Funny Video</font>"));
                                            viewpager.setCurrentItem(3);
                                        }
                                    }
                                }
                            }, 2000);
                        } else {
                            // Google counter too low: only the Facebook ad is offered after the
                            // delay, with page 3 as the fallback.
                            if (Zcard_Const.start_fb >= 40) {
                                loader.setVisibility(View.VISIBLE);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                            interstitialAd.show();
                                        } else {
                                            loader.setVisibility(View.GONE);
                                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Funny Video</font>"));
                                            viewpager.setCurrentItem(3);
                                        }
                                    }
                                }, 2000);
                            } else {
                                // Below both thresholds, so page 3 opens right away.
                                loader.setVisibility(View.GONE);
                                getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Funny Video</font>"));
                                viewpager.setCurrentItem(3);
                            }
                        }
                    }

                    return true;
            }
            // Ids other than the four bottom-bar items are not handled, and returning false leaves
            // the selection unchanged.
            return false;
        }
    };

    /**
     * Storage permissions checked on each onCreate; those not yet granted are requested together
     * in one dialog.
     */
    String[] permissions = new String[]{

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below reads from it.
        setContentView(R.layout.activity_top);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title calls below go through getSupportActionBar(), so this toolbar must be set as
        // the action bar before them.
        setSupportActionBar(toolbar);

        loader =  findViewById(R.id.rvloader);

        BottomNavigationView navView = findViewById(R.id.nav_view);

        viewpager =  findViewById(R.id.view_pager);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the toolbar's navigation icon to the drawer; syncState after adding the listener
        // makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        toggle.getDrawerArrowDrawable().setColor(Color.WHITE);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view1);
        // Drawer item taps are routed to this activity's onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        // Starting title matches page 0, which the ViewPager shows first.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));

        // Only warns the user; setup goes on either way.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
        // The request runs asynchronously; the outcome is handled in onRequestPermissionsResult,
        // which may finish the activity.
        checkPermissions();

        if (Zcard_Const.is_Ads_Active) {
            // Gather a reference to our View, and then load the Banner Ad.
            adContainerView = findViewById(R.id.ad_view_container);
            // The banner is built in code and added to the container. When ads are inactive the
            // container stays empty and adView stays null.
            adView = new AdView(BottomActivity.this);
            // The unit id is set before the view is added and before loadBanner asks for an ad.
            adView.setAdUnitId(Zcard_Const.ADMOB_BANNER_PUB_ID);
            adContainerView.addView(adView);
            loadBanner();
        }
        // Built even when ads are inactive so the bottom-bar handler always has an object to ask
        // isAdLoaded() on.
        interstitialAd = new InterstitialAd(BottomActivity.this, Zcard_Const.FB_INTRESTITIAL_AD_PUB_ID2);

        if (Zcard_Const.is_Ads_Active) {

            interstitialAd.loadAd();

            try {
                // The dismiss callback in this listener is where a Facebook interstitial shown
                // from the bottom bar completes the page change the tap asked for.
                interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Resetting to 0 means start_fb must climb back to 40 before another
                        // Facebook interstitial is offered.
                        Zcard_Const.start_fb = 0;
                        // Maps the stored code to a page: 0 to page 1, 1 to page 0, 2 to page 2, 3
                        // to page 3; each branch also hides the loader left visible during the
                        // delay.
                        if (requestedTab == 0) {
                            loader.setVisibility(View.GONE);

                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Full Screen Status</font>"));
                            viewpager.setCurrentItem(1);

                        } else if (requestedTab == 1) {
                            loader.setVisibility(View.GONE);
                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));
                            viewpager.setCurrentItem(0);

                        } else if (requestedTab == 2) {
                            loader.setVisibility(View.GONE);
                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Category</font>"));
                            viewpager.setCurrentItem(2);

                        } else if (requestedTab == 3) {
                            loader.setVisibility(View.GONE);
                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Funny Video</font>"));
                            viewpager.setCurrentItem(3);
                        }

                        // Starts the next load so a later tap can show a Facebook ad again.
                        interstitialAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Errors are only logged; no retry is started here.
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
            } catch (Exception e) {

            }

        }

        // Like the Facebook object, constructed whatever the ad setting so the bottom-bar handler
        // can call isLoaded() on it.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

        if (Zcard_Const.is_Ads_Active) {
            try {
                // The ad unit must be set before the first loadAd in requestNewInterstitial.
                mInterstitialAd.setAdUnitId(Zcard_Const.ADMOB_INTRESTITIAL_AD_PUB_ID2);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdClosed() {
                        // Resetting to 0 means start_admob must climb back to 60 before the Google
                        // interstitial is offered again.
                        Zcard_Const.start_admob = 0;
                        // Same code-to-page mapping as the Facebook dismiss callback: 0 and 1
                        // swap, 2 and 3 map to themselves.
                        if (requestedTab == 0) {
                            loader.setVisibility(View.GONE);

                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Full Screen Status</font>"));
                            viewpager.setCurrentItem(1);

                        } else if (requestedTab == 1) {
                            loader.setVisibility(View.GONE);
                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Home</font>"));
                            viewpager.setCurrentItem(0);

                        } else if (requestedTab == 2) {
                            loader.setVisibility(View.GONE);
                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Category</font>"));
                            viewpager.setCurrentItem(2);

                        } else if (requestedTab == 3) {
                            loader.setVisibility(View.GONE);
                            getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Funny Video</font>"));
                            viewpager.setCurrentItem(3);
                        }
                        // Requests the next Google ad right after a close, so one can be ready for
                        // a later tap.
                        requestNewInterstitial();
                    }
                });
                // First load, after the listener is set, so the close handling is in place before
                // any ad can be shown.
                requestNewInterstitial();
            } catch (Exception e) {

            }

        }

        // Pages come from SimplefragmentAdapter; the bottom-bar cases use indices 0 to 3 of it.
        viewpager.setAdapter(new SimplefragmentAdapter(getSupportFragmentManager(), BottomActivity.this));
        // Attached last, once both interstitials exist, because every bottom-bar case calls them
        // before any null check.
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

    }


    /**
     * Counts as offline both when there is no active network, which returns null, and when one
     * exists but is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * A fresh request is built for each load; it is called once in onCreate and again after every
     * Google close.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    /**
     * Returns true only when every listed permission is already granted.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        // Collects just the permissions not yet granted, so granted ones are never asked for
        // again.
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Asks for the missing ones in one call; the answer arrives later in
            // onRequestPermissionsResult with MULTIPLE_PERMISSIONS as its code.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Results for other request codes are ignored.
        if (requestCode == MULTIPLE_PERMISSIONS) {
            // An empty result array, as when the request is interrupted, leaves the activity open.
            if (grantResults.length > 0) {
                // The loop reads the permissions parameter, not the field of the same name. The
                // first denial shows a toast and finishes the activity, and break stops further
                // toasts.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    }
                }

            }
        }
    }

    /**
     * The banner is loaded only when ads are active, since adView is created only then.
     */
    private void loadBanner() {
        // Create an ad request. Check your logcat output for the hashed device ID to
        // get test ads on a physical device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();

        // The width is worked out before the size is set, because an adaptive banner's height
        // depends on it.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Fills outMetrics with the display's pixel size and density.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to dp. Example: 1080 pixels at density 2.75 gives 392.7, truncated to
        // 392 by the int cast.
        int adWidth = (int) (adWidthPixels / density);

        // Asks for an anchored adaptive banner that fits that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Back is handled entirely here; super.onBackPressed() is not called, so the default finish
     * does not run.
     */
    @Override
    public void onBackPressed() {

        // A case-sensitive match on "YES" opens AdActivityFirst and closes this screen; any other
        // value sends the user to the home screen.
        if (Zcard_Const.AD_SCREEN_VISIBLE.equals("YES")) {
            startActivity(new Intent(BottomActivity.this, AdActivityFirst.class));
            finish();
        } else {
            Intent home = new Intent(Intent.ACTION_MAIN);
            // A launcher intent puts the user on the home screen, and finishAffinity closes every
            // activity of this task below it as well.
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            finishAffinity();
        }
        // Runs after either branch, so MyService is stopped every time back is pressed on this
        // screen.
        stopService(new Intent(BottomActivity.this, MyService.class));
    }

    /**
     * Drawer taps: each matched id starts a share, store, privacy, favourites or DP screen, and
     * the drawer closes afterwards.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The plain-text share joins the body line and the store link into one EXTRA_TEXT, and the
        // chooser lets the user pick the target app.
        if (id == R.id.nav_share) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "\nLet me recommend you this application\n\n";
            String appLink = "https://play.google.com/store/apps/details?id=com.example.sampleapp&hl=en";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My application name");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody + appLink);
            startActivity(Intent.createChooser(sharingIntent, "choose one"));

        } else if (id == R.id.nav_send) {
            // Opens the store page for the package named in the URI.
            Intent storeIntent = new Intent(Intent.ACTION_VIEW);
            storeIntent.setData(Uri.parse("market://details?id=com.example.sampleapp"));
            startActivity(Intent.createChooser(storeIntent, "Select"));
            startActivity(storeIntent);

        } else if (id == R.id.nav_more) {
            // Opens the developer's store listing in a web URI.
            Intent storeIntent = new Intent(Intent.ACTION_VIEW);
            storeIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
            startActivity(Intent.createChooser(storeIntent, "Select"));
            startActivity(storeIntent);
        } else if (id == R.id.nav_privacy) {
            startActivity(new Intent(this, ActivityPrivacyPolicy.class));
        } else if (id == R.id.nav_favorite) {
            startActivity(new Intent(this, FavoriteActivity.class));
        } else if (id == R.id.nav_dpstatus) {
            // Passes a link, an extension, a count and a title under string keys; the receiving
            // activity has to read the same keys.
            Intent intent = new Intent(this, ShowallActivity.class);
            intent.putExtra("urllink", Constants.LINK_TrendingDp);
            intent.putExtra("ext", "jpg");
            intent.putExtra("count", 6);
            intent.putExtra("title", "Trending DP");
            startActivity(intent);
        }

        // Closes the drawer for every id, matched or not, and returns true so the tap counts as
        // handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

}
