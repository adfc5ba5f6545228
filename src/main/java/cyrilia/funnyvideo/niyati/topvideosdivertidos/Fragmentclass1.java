/*
 * Renders a home screen that loads one JSON array of videos into a single shared list shown by
 * three RecyclerViews, and wires language buttons that open the video list for a language.
 * onCreateView builds the views and adapters first, then starts fetchvideo and buttoninitialize.
 * The network callback later refills the shared list, inserting a blank entry before every three
 * real ones, and refreshes all three adapters. The button listeners rely on the fields that
 * buttoninitialize sets, because clearanim touches every button.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.CategoryActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.VideoThumbnailActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.HalfscreenAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.HomeCategoryAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.HomevideoAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.app.AppController;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Image;

public class Fragmentclass1 extends Fragment {
    /**
     * All three adapters are handed the same images list, so a change to that list must be
     * followed by notifying each of them.
     */
    public HomeCategoryAdapter fullscreenAdapter;
    public HalfscreenAdapter halfscreenAdapter;
    public HomevideoAdapter homevideoAdapter;
    View view;
    private RecyclerView recyclerView, recyclerView1, recyclerView2;
    private Button btneng, btnhindi, btnpunjabi, btnarabic, btnbengali, btntamil, btntelugu, btngujrati, btnbhojpuri, btnmalayalam, btnview;
    private int selectedPosition;
    /**
     * Owned by this fragment and filled only in the fetch callback; the adapters read it directly
     * rather than a copy made here.
     */
    public ArrayList<Image> images;
    Animation animZoomIn;
    /**
     * Kept as fields rather than loop locals; insertedCount is reset at the start of each
     * response, so a repeated fetch starts counting blanks from zero again.
     */
    int jsonIndex = 0;
    int insertedCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The same inflated view is kept in a field because buttoninitialize looks up the buttons
        // through it after this method has started the fetch.
        view = inflater.inflate(R.layout.content_home, container, false);
        super.onCreate(savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView1 = view.findViewById(R.id.recycler_view1);
        recyclerView2 = view.findViewById(R.id.recycler_view2);
        // The list is created before the adapters so each adapter receives this exact instance and
        // later sees the entries the callback adds.
        images = new ArrayList<>();


        try {
            halfscreenAdapter = new HalfscreenAdapter(getContext(), images);
            // A grid with one span lays items out as a single vertical column.
            final RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(halfscreenAdapter);

            fullscreenAdapter = new HomeCategoryAdapter(getContext(), images);
            recyclerView1.setItemAnimator(new DefaultItemAnimator());
            recyclerView1.setAdapter(fullscreenAdapter);
            // The middle list scrolls sideways over the same entries the two vertical lists show.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView1.setLayoutManager(mLinearLayoutManager);

            homevideoAdapter = new HomevideoAdapter(getContext(), images);
            final RecyclerView.LayoutManager mLayoutManager2 = new GridLayoutManager(getContext(), 1);
            recyclerView2.setLayoutManager(mLayoutManager2);
            recyclerView2.setItemAnimator(new DefaultItemAnimator());
            recyclerView2.setAdapter(homevideoAdapter);
        } catch (Exception e) {
        }
        // The request runs asynchronously, so this method returns with an empty list and the
        // screens fill in when the response arrives.
        fetchvideo("http://www.videostatus.example/Videos/videosjson/videostatus/homevideostatus.json");
        buttoninitialize();


        return view;

    }

    /**
     * Queues a Volley request for a JSON array; only the success listener changes state, and the
     * error listener leaves the current list untouched.
     */
    private void fetchvideo(final String url) {
        final JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        // Clearing first means a second response replaces the entries instead of
                        // appending after the old ones.
                        images.clear();
                        insertedCount = 0;
                        // With 3 objects the slots are blank, 0, 1, 2 and the loop stops at i = 4
                        // because 4 - 1 is not below 3, so no trailing blank is added; an empty
                        // array adds nothing at all, since 0 - 0 < 0 fails at once.
                        for (int i = 0; i - insertedCount < response.length(); i++) {
                            try {

                                // The loop runs until every array element has a slot. With 8
                                // elements, slots 0, 4 and 8 are blanks, slots 1-3 take JSON
                                // objects 0-2, slots 5-7 take objects 3-5, and slots 9-10 take 6-7.
                                if (i % 4 == 0) { // insert blank
                                    Image blank = new Image();

                                    // Every field is set to an empty string rather than left
                                    // unset, so code reading a blank entry gets empty text instead
                                    // of whatever the model leaves by default.
                                    blank.settrendingimageurl("");
                                    blank.settrendingvideourl("");
                                    blank.settrendingviews("");
                                    blank.setcategoriestitle("");
                                    blank.setcategoriesimageurl("");
                                    blank.setcategoriesjson("");
                                    blank.setcategoriesvideourl("");
                                    blank.setcategoriesviews("");
                                    blank.setcollectiondescription("");
                                    blank.setcollectionlanguage("");
                                    blank.setcollectionviews("");
                                    blank.setcollectioncategories("");
                                    blank.setcollectionvideourl("");
                                    blank.setcollectionimageurl("");
                                    blank.setcollectionjson("");

                                    images.add(blank);
                                    insertedCount++;

                                } else {
                                    // calculate actual JSON index
                                    jsonIndex = i - insertedCount;

                                    // The loop condition keeps jsonIndex within the array's
                                    // length.
                                    JSONObject jsonObject = response.getJSONObject(jsonIndex);

                                    // Only the trending and collection fields come from the JSON;
                                    // the categories fields stay as a new Image leaves them. If
                                    // any key is missing, getString throws, this entry is not
                                    // added and the loop moves on, so that object leaves no slot
                                    // in the list.
                                    Image image = new Image();
                                    image.settrendingimageurl(jsonObject.getString("trendingimageurl"));
                                    image.settrendingvideourl(jsonObject.getString("trendingvideourl"));
                                    image.settrendingviews(jsonObject.getString("trendingviews"));
                                    image.setcollectiondescription(jsonObject.getString("collectiondescription"));
                                    image.setcollectionlanguage(jsonObject.getString("collectionlanguage"));
                                    image.setcollectionviews(jsonObject.getString("collectionviews"));
                                    image.setcollectioncategories(jsonObject.getString("collectioncategories"));
                                    image.setcollectionvideourl(jsonObject.getString("collectionvideourl"));
                                    image.setcollectionimageurl(jsonObject.getString("collectionimageurl"));
                                    image.setcollectionjson(jsonObject.getString("collectionjson"));

                                    images.add(image);

                                }


                            } catch (JSONException e) {
                            }

                        }
                        // notifying list adapter about data changes
                        // so that it renders the list view with updated data
                        halfscreenAdapter.notifyDataSetChanged();
                        // The middle and bottom lists display the same data, so they are refreshed
                        // together with the top one.
                        fullscreenAdapter.notifyDataSetChanged();
                        homevideoAdapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            // Nothing happens on failure; the list keeps whatever a previous response put there,
            // or stays empty.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The shared application queue sends the request, and Volley delivers the response on the
        // main thread, where changing the list and notifying adapters is allowed.
        AppController.getInstance().addToRequestQueue(req);

    }

    /**
     * Must run after the view is inflated, since every lookup goes through the view field, and
     * before any click, since clearanim uses all eleven button fields.
     */
    private void buttoninitialize() {


        // Loaded once and shared by every button; clearanim stops it on the others before one
        // button starts it.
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


        // Each language button gets a fixed sample video, a views figure, the language's JSON
        // address and a display title, which are passed unchanged to the next screen.
        buttonclick(btneng, "http://www.videostatus.example/Videos/Videoscategories/Status/English/Love/love1.mp4", "8790",
                "http://www.videostatus.example/Videos/videosjson/videostatus/Languages/english.json", "English");
        buttonclick(btnhindi, "http://www.videostatus.example/Videos/Videoscategories/Status/Hindi/Love/love1.mp4", "9290",
                "http://www.videostatus.example/Videos/videosjson/videostatus/Languages/hindi.json", "Hindi");
        buttonclick(btnpunjabi, "http://www.videostatus.example/Videos/Videoscategories/Status/punjabi/Love/love1.mp4", "390",
                "http://www.videostatus.example/Videos/videosjson/videostatus/Languages/punjabi.json", "Punjabi");
        buttonclick(btnarabic, "http://www.videostatus.example/Videos/Videoscategories/Status/Arabic/Love/love1.mp4", "9090",
                "http://www.videostatus.example/Videos/videosjson/videostatus/Languages/Arabic.json", "Arabic");
        buttonclick(btnbengali, "http://www.videostatus.example/Videos/Videoscategories/Status/Bengali/Love/love1.mp4", "5097",
                "http://www.videostatus.example/Videos/videosjson/videostatus/Languages/Bengali.json", "Bengali");
        buttonclick(btntamil, "http://www.videostatus.example/Videos/Videoscategories/Status/Tamil/Love/love1.mp4", "6090",
                "http://www.videostatus.example/Videos/videosjson/videostatus/Languages/Tamil.json", "Tamil");
        buttonclick(btntelugu, "http://www.videostatus.example/Videos/Videoscategories/Status/Telugu/Love/love1.mp4", "9901",
                "http://www.videostatus.example/Videos/videosjson/videostatus/Languages/Telugu.json", "Telugu");
        buttonclick(btngujrati, "http://www.videostatus.example/Videos/Videoscategories/Status/Gujrati/Love/love1.mp4", "8890",
                "http://www.videostatus.example/Videos/videosjson/videostatus/Languages/Gujrati.json", "Gujrati");
        buttonclick(btnbhojpuri, "http://www.videostatus.example/Videos/Videoscategories/Status/Bhojpuri/Love/love1.mp4", "9905",
                "http://www.videostatus.example/Videos/videosjson/videostatus/Languages/Bhojpuri.json", "Bhojpuri");
        buttonclick(btnmalayalam, "http://www.videostatus.example/Videos/Videoscategories/Status/Malayalam/Love/love1.mp4", "1890",
                "http://www.videostatus.example/Videos/videosjson/videostatus/Languages/Malayalam.json", "Malayalam");

        // Unlike the language buttons, this one switches its background and opens the category
        // screen with no extras.
        btnview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearanim();

                btnview.startAnimation(animZoomIn);

                // No shown code restores the previous background, so it stays changed after
                // returning.
                btnview.setBackgroundResource(R.drawable.back2);
                startActivity(new Intent(getActivity(), CategoryActivity.class));

            }
        });


    }

    /**
     * The parameters are final so the anonymous listener can capture them; each button keeps its
     * own values for every later tap.
     */
    private void buttonclick(final Button button, final String trendingVideoUrl, final String trendingViews,
                             final String categoriesJson, final String title) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearanim();

                button.startAnimation(animZoomIn);
                Intent i = new Intent(getActivity(), VideoThumbnailActivity.class);
                // The extra keys reuse the JSON field names, plus a title key, so the receiving
                // activity must read these exact strings.
                i.putExtra("trendingvideourl", trendingVideoUrl);
                i.putExtra("trendingviews", trendingViews);
                i.putExtra("categoriesjson", categoriesJson);
                i.putExtra("title", title);
                startActivity(i);
            }
        });
    }

    /**
     * Stopping the animation on every button first leaves only the tapped button zooming; it is
     * only called from listeners set up in buttoninitialize, so all fields are assigned by then.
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

}
