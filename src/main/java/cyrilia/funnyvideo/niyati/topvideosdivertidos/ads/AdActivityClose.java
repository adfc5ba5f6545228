// Plain house-ad side of the ad service: the screen Local_Interstitial closes to.
package cyrilia.funnyvideo.niyati.topvideosdivertidos.ads;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.R;

/**
 * The screen that Local_Interstitial closes to, with one button that ends the app.
 */
public class AdActivityClose extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_close);
        findViewById(R.id.btnexit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity, so the app closes instead of going back.
                finishAffinity();
            }
        });
    }
}
