package cyrilia.funnyvideo.niyati.topvideosdivertidos.ads;

import android.os.Bundle;
import android.text.Html;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy page. The manifest gives this activity the AppThemecompat action bar.
 */
public class ActivityPrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Privacy Policy</font>"));
        // Keeps links and redirects inside this WebView instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Zcard_Const.PRIVACY_POLICY);
    }
}
