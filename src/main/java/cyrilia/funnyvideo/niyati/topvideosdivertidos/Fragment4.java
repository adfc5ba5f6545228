/*
 * Shows a list of videos fetched from a web API, along with a row of buttons that open other
 * screens. onCreateView inflates the layout, gives the RecyclerView a vertical
 * LinearLayoutManager, starts FetchVideos and then wires the buttons. FetchVideos posts one form
 * field to the API on a background thread and turns each entry of the returned "data" array into a
 * video. It then hands the finished list to the RecyclerView on the main thread through a new
 * getvideoadapter. Each language button opens VideoThumbnailActivity with that language's three
 * Constants values and a title, and the remaining button opens CategoryActivity. All eleven
 * buttons share one zoom animation, which clearanim stops on every button before the tapped one
 * starts it.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.CategoryActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.VideoThumbnailActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.getvideoadapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.video;

public class Fragment4 extends Fragment {
    /**
     * Inflated root; buttoninitialize looks up every button through it, so it must be set first.
     */
    View view;
    RecyclerView recyclerView;
    /**
     * Each fetch fills a list of its own on the background thread, which replaces this one on the
     * UI thread, so a fetch for a recreated view does not add to the list an adapter shows.
     */
    ArrayList<video> data = new ArrayList<>();
    /**
     * Replaced by a new adapter on each successful fetch rather than updated in place.
     */
    getvideoadapter videoAdapter;
    private Button btnarabic, btnbengali, btntelugu, btnhindi, btneng, btnmalayalam, btntamil, btngujrati, btnbhojpuri, btnpunjabi;
    public Button btnview;
    /**
     * Written by FetchVideos on its background thread each time it runs.
     */
    String videosUrl;
    /**
     * A single Animation instance shared by every button; clearanim runs before each start so only
     * the tapped button shows it.
     */
    Animation animZoomIn;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public Fragment4() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.content_home2, container, false);
        super.onCreate(savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_viewfunny);
        // The layout manager is set before any adapter arrives, so the list can lay out as soon as
        // the posted adapter is attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Returns at once; the list fills in later, when the background request finishes and posts
        // its result.
        new FetchVideos().execute();


        // Runs after inflation because it reads view. Every id it looks up must exist in
        // content_home2, since clearanim calls each button without a null check.
        buttoninitialize();
        return view;
    }

    private void buttoninitialize() {
        animZoomIn = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        btneng = view.findViewById(R.id.btneng);
        btnhindi = view.findViewById(R.id.btnhindi);
        btnpunjabi = view.findViewById(R.id.btnpunjabi);
        btnarabic = view.findViewById(R.id.btnarabic);
        btnbengali = view.findViewById(R.id.btnbengali);
        btntamil = view.findViewById(R.id.btntamil);
        btntelugu = view.findViewById(R.id.btntelugu);
        btngujrati = view.findViewById(R.id.btngujrati);
        btnbhojpuri = view.findViewById(R.id.btnbhojpuri);
        btnmalayalam = view.findViewById(R.id.btnmalayalam);
        btnview = view.findViewById(R.id.btnview);

        // Each call captures its four values in its own listener. For example, tapping btnhindi
        // sends the Hindi url, the string "9290", the Hindi JSON feed and the title "Hindi".
        buttonclick(btneng, Constants.LINK_EnglishVideourl, Constants.LINK_Englishviews, Constants.LINK_Englishjson, "English");
        buttonclick(btnhindi, Constants.LINK_HindiVideourl, Constants.LINK_Hindiviews, Constants.LINK_Hindijson, "Hindi");
        buttonclick(btnpunjabi, Constants.LINK_PunjabiVideourl, Constants.LINK_Punjabiviews, Constants.LINK_Punjabijson, "Punjabi");
        buttonclick(btnarabic, Constants.LINK_ArabicVideourl, Constants.LINK_Arabicviews, Constants.LINK_Arabicjson, "Arabic");
        buttonclick(btnbengali, Constants.LINK_BengaliVideourl, Constants.LINK_Bengaliviews, Constants.LINK_Bengalijson, "Bengali");
        buttonclick(btntamil, Constants.LINK_TamilVideourl, Constants.LINK_Tamilviews, Constants.LINK_Tamiljson, "Tamil");
        buttonclick(btntelugu, Constants.LINK_TeluguVideourl, Constants.LINK_Teluguviews, Constants.LINK_Telugujson, "Telugu");
        buttonclick(btngujrati, Constants.LINK_GujratiVideourl, Constants.LINK_Gujrativiews, Constants.LINK_Gujratijson, "Gujrati");
        buttonclick(btnbhojpuri, Constants.LINK_BhojpuriVideourl, Constants.LINK_Bhojpuriviews, Constants.LINK_Bhojpurijson, "Bhojpuri");
        buttonclick(btnmalayalam, Constants.LINK_MalayalamVideourl, Constants.LINK_Malayalamviews, Constants.LINK_Malayalamjson, "Malayalam");

        btnview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearanim();
                btnview.startAnimation(animZoomIn);
                // clearanim only stops animations and never restores backgrounds, so this
                // background change persists while the fragment lives.
                btnview.setBackgroundResource(R.drawable.back2);
                startActivity(new Intent(getActivity(), CategoryActivity.class));
            }
        });



    }

    /**
     * Every parameter is final so the anonymous listener can capture it. The four extra keys must
     * match the names the receiving activity reads.
     */
    private void buttonclick(final Button btnclick, final String url, final String views, final String json, final String title) {
        btnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearanim();
                btnclick.startAnimation(animZoomIn);
                Intent i = new Intent(getActivity(), VideoThumbnailActivity.class);
                i.putExtra("trendingvideourl", url);
                i.putExtra("trendingviews", views);
                i.putExtra("categoriesjson", json);
                i.putExtra("title", title);
                startActivity(i);
            }
        });
    }

    /**
     * Touches all eleven buttons, so it needs buttoninitialize to have assigned every field.
     * Clearing a button that is not animating has no effect.
     */
    public void clearanim() {
        btneng.clearAnimation();
        btnhindi.clearAnimation();
        btnpunjabi.clearAnimation();
        btnarabic.clearAnimation();
        btnbengali.clearAnimation();
        btntamil.clearAnimation();
        btntelugu.clearAnimation();
        btngujrati.clearAnimation();
        btnbhojpuri.clearAnimation();
        btnmalayalam.clearAnimation();
        btnview.clearAnimation();
    }


    /**
     * An inner, non-static task, so it reads and writes the fragment's fields directly.
     */
    public class FetchVideos extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            // The address is rebuilt on every run, not read from Constants.
            videosUrl = "http://api.videoservice.example/api/v5/getVideos";

            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(videosUrl);
            final ArrayList<video> fetched = new ArrayList<>();

            try {
                // The request body is form-encoded and carries the single field cat_id.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
                nameValuePairs.add(new BasicNameValuePair("cat_id", "7"));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();
                // Reads the whole response body into memory before parsing.
                String body = EntityUtils.toString(entity);
                JSONObject jsonObject = new JSONObject(body);
                // A missing "result" key throws JSONException, which the catch below swallows.
                String result = jsonObject.getString("result");

                // Any value other than "success" leaves the list and adapter untouched, and
                // nothing is shown to the user.
                if (result.equals("success")) {
                    JSONArray array = jsonObject.getJSONArray("data");

                    // An empty "data" array still reaches the post below and installs an adapter
                    // with no items.
                    for (int i = 0; i < array.length(); i++) {

                        JSONObject entry = array.getJSONObject(i);
                        // All three keys are required. A missing one throws JSONException, which
                        // ends the loop and skips setting the adapter; items added so far are
                        // dropped.
                        video item = new video(
                                entry.getString("original_image_600")
                                , entry.getString("title")
                                , entry.getString("video_url"));

                        fetched.add(item);
                    }




                    // RecyclerView must be changed on the main thread. The adapter is built only
                    // after the loop, so it receives the full list. Posting to the view needs no
                    // activity, which is gone once the user has left the screen.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {

                            data = fetched;
                            // Takes its context from the RecyclerView rather than from
                            // getActivity.
                            videoAdapter = new getvideoadapter(recyclerView.getContext(), data);
                            recyclerView.setAdapter(videoAdapter);

                        }
                    });

                }
            } catch (ClientProtocolException e) {
            } catch (IOException e) {
            } catch (JSONException e) {
            }
            // Reached both on success and after any caught failure. On failure, the RecyclerView
            // keeps whatever adapter it already had, which on first load means none.
            return null;
        }

        /**
         * Does nothing beyond the superclass, because the UI update is already posted from
         * doInBackground.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
