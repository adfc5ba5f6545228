// Plain house-ad side of the ad service: the ad screen shown after the splash.
package cyrilia.funnyvideo.niyati.topvideosdivertidos.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.R;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.BottomActivity;

/**
 * Lists the house ads; a tap opens that app's store page. Start goes on to BottomActivity.
 */
public class AdActivityFirst extends AppCompatActivity {

    /**
     * Read by the row adapter for every bind and for the row count.
     */
    private ArrayList<Ads_MoreApps> moreApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_first);
        // The same static list that Ads_MoreApps holds, returned without copying, so rows come
        // from whatever that list contains.
        moreApps = Ads_MoreApps.getArrAdDataInterstitial();

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The row count is the list's size, so an empty list shows no rows and only the start
        // button is usable.
        recyclerView.setAdapter(new RecyclerView.Adapter<Ads_MoreApps_Holder>() {
            @Override
            public Ads_MoreApps_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new Ads_MoreApps_Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_moreapps_item, parent, false));
            }

            @Override
            public void onBindViewHolder(Ads_MoreApps_Holder holder, int position) {
                final Ads_MoreApps app = moreApps.get(position);
                holder.appname.setText(app.getApp_name());
                // Picasso loads the icon address asynchronously into the row's image view.
                Picasso.with(AdActivityFirst.this).load(app.getApp_icon()).into(holder.appicon);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the app's name and its package are passed to gotoAppStore.
                        Local_Interstitial.gotoAppStore(AdActivityFirst.this, app.getApp_name(), app.getPackage_name());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return moreApps.size();
            }
        });

        findViewById(R.id.btnstart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdActivityFirst.this, BottomActivity.class));
                // This ad screen is finished, so back from BottomActivity does not return to it.
                finish();
            }
        });
    }

    /**
     * Leaves the app, as BottomActivity's back does when the ad screen is off.
     */
    @Override
    public void onBackPressed() {
        // A home-category intent sends the user to the launcher before the app's activities are
        // finished.
        Intent a = new Intent(Intent.ACTION_MAIN);
        a.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        a.addCategory(Intent.CATEGORY_HOME);
        startActivity(a);
        finishAffinity();
    }
}
