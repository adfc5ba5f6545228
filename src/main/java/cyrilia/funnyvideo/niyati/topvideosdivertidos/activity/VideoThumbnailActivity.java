package cyrilia.funnyvideo.niyati.topvideosdivertidos.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.Fragment2;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.R;

/**
 * Video screen: plays the "trendingvideourl" extra in Fragment2, with the "categoriesjson" list
 * below it when that extra is present.
 */
public class VideoThumbnailActivity extends AppCompatActivity {

    /**
     * Opens this screen with all four extras.
     */
    public static void start(Context context, String videoUrl, String views, String json, String title) {
        Intent intent = new Intent(context, VideoThumbnailActivity.class);
        intent.putExtra("trendingvideourl", videoUrl);
        intent.putExtra("trendingviews", views);
        intent.putExtra("categoriesjson", json);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate so the action bar theme applies.
        setTheme(R.style.AppThemecompat);
        super.onCreate(bundle);
        setContentView(R.layout.activity_videothumbnail);
        Intent intent = getIntent();
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + intent.getStringExtra("title") + "</font>"));
        // After a recreation the fragment manager restores the fragment itself.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, Fragment2.newInstance(intent.getStringExtra("trendingvideourl"),
                            intent.getStringExtra("trendingviews"), intent.getStringExtra("categoriesjson")))
                    .commit();
        }
    }
}
