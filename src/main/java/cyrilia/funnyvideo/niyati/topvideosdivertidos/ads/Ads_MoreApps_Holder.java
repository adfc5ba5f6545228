/*
 * Holds the views of one list row so a RecyclerView adapter can bind an app entry without repeated
 * lookups; the constructor resolves each view once from the inflated row.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.R;

public class Ads_MoreApps_Holder extends RecyclerView.ViewHolder {
    public ImageView appicon;
    public TextView appname;
    public LinearLayout rel_cardList;
    public RelativeLayout llmain_ad;
    public ImageView mAdthumb, mBorderimg;

    public Ads_MoreApps_Holder(View view) {
        super(view);
        appicon = view.findViewById(R.id.appicon);
        appname = view.findViewById(R.id.appname);
        rel_cardList = view.findViewById(R.id.rel_cardList);
        llmain_ad = view.findViewById(R.id.llmain_ad);
        mAdthumb = view.findViewById(R.id.adthumb);
        // Selecting the name view lets a marquee-ellipsized TextView scroll long names; the row
        // layout must contain appname, since it is dereferenced here.
        appname.setSelected(true);
    }
}
