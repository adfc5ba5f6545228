/*
 * Full-screen in-house ad that shows the icon of the first entry in the Ads_MoreApps interstitial
 * list; tapping the icon opens that app's store page. When Zcard_Const.local_intertial is false,
 * it shows only a toast and no image. The close button and the Back key both start AdActivityClose
 * with FLAG_ACTIVITY_CLEAR_TOP instead of just finishing this screen.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.R;

public class Local_Interstitial extends AppCompatActivity {

    private ImageView mAdimg;
    private ArrayList<Ads_MoreApps> intertialData;
    private ImageView mClose;
    private String app_name, package_name, app_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_interstitial);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mAdimg = findViewById(R.id.imgad);

        // When this flag is true the interstitial list must hold at least one entry, because
        // get(0) throws on an empty list.
        if (Zcard_Const.local_intertial) {
            intertialData = Ads_MoreApps.getArrAdDataInterstitial();
            Picasso.with(this).load(intertialData.get(0).getApp_icon()).into(mAdimg);
            mAdimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gotoAppStore(Local_Interstitial.this, intertialData.get(0).getApp_name(), intertialData.get(0).getPackage_name());
                }
            });
        } else {
            Toast.makeText(this, "Ads is loading", Toast.LENGTH_SHORT).show();
        }
        mClose = findViewById(R.id.close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Local_Interstitial.this, AdActivityClose.class);
                // If AdActivityClose is already in the task, every activity above it, including
                // this one, is removed instead of a new copy being stacked on top.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }

    /**
     * Tries the market: scheme first so the Play Store app opens the package's page; if no
     * activity can handle that intent, it opens the same package's page on the web store.
     */
    static void gotoAppStore(Context context, String app_name, String package_name) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + package_name)));
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Local_Interstitial.this, AdActivityClose.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
