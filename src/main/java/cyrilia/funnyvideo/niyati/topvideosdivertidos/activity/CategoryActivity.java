/*
 * Shows a two-column grid of categories loaded from a remote JSON array, and opens
 * VideoThumbnailActivity for the tapped one. onCreate builds the grid and binds OnlineAdapter to
 * the images list. It then attaches the tap listener and calls fetchImages, which queues a Volley
 * request through AppController. The response callback refills images and notifies the adapter.
 * The tap handler reads the tapped item from that same list by grid position, so a tap only works
 * once the list has been filled.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.R;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.HomevideoAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.OnlineAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.app.AppController;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Image;

public class CategoryActivity extends AppCompatActivity {
    public String TAG = CategoryActivity.class.getSimpleName();
    /**
     * Holds the parsed categories. The adapter is built over this list, and the tap handler
     * indexes it by grid position.
     */
    public ArrayList<Image> images;
    public RecyclerView recyclerView;
    public OnlineAdapter onlineAdapter;

    /**
     * Set by each tap to the position of the tapped cell.
     */
    public int selectedPosition;

    private static final String endpoint = "http://videos.example/Videos/videosjson/videostatus/categoriesvideostatus.json";
    String title="";

    public void onCreate(Bundle bundle) {
        setTheme(R.style.AppThemecompat);
        super.onCreate(bundle);
        setContentView(R.layout.activity_gridmain);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.recyclerView = findViewById(R.id.recycler_view);
        this.images = new ArrayList();
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        findViewById(R.id.fab1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

        // Built while images is still empty. The grid shows nothing until fetchImages fills the
        // list and calls notifyDataSetChanged.
        onlineAdapter = new OnlineAdapter(getApplicationContext(), images);
        recyclerView.setAdapter(onlineAdapter);

        recyclerView.addOnItemTouchListener(new HomevideoAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new HomevideoAdapter.ClickListener() {

            public void onClick(View view, int position) {
                selectedPosition=position;
                Intent intent = new Intent(CategoryActivity.this, VideoThumbnailActivity.class);
                // All four extras come from the same element. For example, tapping the second cell
                // gives position 1, so images.get(1) supplies the URL, views, JSON and name, and
                // the name was taken from "collectionlanguage".
                intent.putExtra("trendingvideourl", images.get(selectedPosition).getcategoriesvideourl());
                intent.putExtra("trendingviews", images.get(selectedPosition).getcategoriesviews());
                intent.putExtra("categoriesjson", images.get(selectedPosition).getcategoriesjson());
                intent.putExtra("title", images.get(selectedPosition).getName());
                startActivity(intent);
            }

            public void onLongClick(View view, int position) {
            }
        }));
        title = "Categories";
        // The request is only queued here and answered later on a callback, so the title set next
        // does not wait for the data.
        fetchImages();
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + title + "</font>"));
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    private void fetchImages() {
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(endpoint, new Response.Listener<JSONArray>() {
            public void onResponse(JSONArray response) {
                Log.d(CategoryActivity.this.TAG, response.toString());
                // Clearing first keeps a repeated response from adding the same categories twice.
                CategoryActivity.this.images.clear();
                for (int i = 0; i < response.length(); i++) {
                    // The try sits inside the loop, so a bad object only skips itself. For
                    // example, if 5 objects arrive and the third lacks "categoriesviews",
                    // getString throws for it and 4 images are added.
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        Image image = new Image();
                        image.setSmall(jsonObject.getString("categoriesimageurl"));
                        image.setcategoriesjson(jsonObject.getString("categoriesjson"));
                        image.setcategoriesvideourl(jsonObject.getString("categoriesvideourl"));
                        image.setcategoriesviews(jsonObject.getString("categoriesviews"));
                        image.setName(jsonObject.getString("collectionlanguage"));

                        CategoryActivity.this.images.add(image);
                    } catch (Exception e) {
                        Log.e(CategoryActivity.this.TAG, "Json parsing error: " + e.getMessage());
                    }
                }
                // Called once after the loop, even when every object failed. In that case the grid
                // is simply empty.
                onlineAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                // On a failed request the error is only logged and images keeps its previous
                // contents.
                Log.e(CategoryActivity.this.TAG, "Error: " + volleyError.getMessage());
            }
        }));
    }
}
