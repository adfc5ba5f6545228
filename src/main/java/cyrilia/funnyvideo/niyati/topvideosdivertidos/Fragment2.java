/*
 * Builds a video screen whose VideoView plays whatever showVideo last set, with an optional
 * two-column grid that OnlineAdapter.fetch fills from a JSON array. The arguments bundle from
 * newInstance is the only input, and onCreateView reads it without a null check, so the fragment
 * must be created through newInstance. The images list is shared by the adapter and the touch
 * listener, so a tapped position indexes the list the grid shows. Playback starts in onResume and
 * pauses in onPause, and showVideo only sets the source.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.HomevideoAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.OnlineAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Image;

/**
 * Video screen content: plays one video with its view count and, when a JSON list address is
 * given, a grid of more videos below it. A grid tap plays that video in place.
 */
public class Fragment2 extends Fragment {
    /**
     * Bundle keys for the three arguments; onCreateView reads them back by the same keys.
     */
    private static final String ARG_VIDEO_URL = "trendingvideourl";
    private static final String ARG_VIEWS = "trendingviews";
    private static final String ARG_JSON = "categoriesjson";

    private VideoView videoView;
    private TextView viewsText;
    /**
     * Created only when a JSON address is given; otherwise it stays null, and only the grid's
     * click handler reads it.
     */
    private ArrayList<Image> images;

    /**
     * json may be null, in which case only the video is shown and nothing is fetched.
     */
    public static Fragment2 newInstance(String videoUrl, String views, String json) {
        Fragment2 fragment = new Fragment2();
        Bundle args = new Bundle();
        args.putString(ARG_VIDEO_URL, videoUrl);
        args.putString(ARG_VIEWS, views);
        args.putString(ARG_JSON, json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        videoView = view.findViewById(R.id.videoview);
        viewsText = view.findViewById(R.id.views);
        Bundle args = getArguments();
        // The first video is set before any grid exists, so onResume has a source to start even if
        // the fetch is slow or fails.
        showVideo(args.getString(ARG_VIDEO_URL), args.getString(ARG_VIEWS));

        String json = args.getString(ARG_JSON);
        if (json != null) {
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            // This one list object goes to the adapter and is read by the click listener, and
            // fetch clears and refills it in place.
            images = new ArrayList<>();
            OnlineAdapter onlineAdapter = new OnlineAdapter(getContext(), images);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView.setAdapter(onlineAdapter);
            recyclerView.addOnItemTouchListener(new HomevideoAdapter.RecyclerTouchListener(getContext(), recyclerView, new HomevideoAdapter.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    Image image = images.get(position);
                    // For example, tapping the second cell gives position 1, so images.get(1)
                    // supplies the new address and view count, which replace the current ones.
                    showVideo(image.gettrendingvideourl(), image.gettrendingviews());
                    // The fragment is already resumed when a tap arrives, so onResume will not run
                    // again, and start is called here to play the new source.
                    videoView.start();
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
            // getString throws when a key is absent, so an entry without, say, "trendingviews" is
            // dropped from the grid.
            onlineAdapter.fetch(json, new OnlineAdapter.ItemParser() {
                @Override
                public Image parse(JSONObject jsonObject) throws JSONException {
                    Image image = new Image();
                    image.setSmall(jsonObject.getString("trendingimageurl"));
                    image.settrendingvideourl(jsonObject.getString("trendingvideourl"));
                    image.settrendingviews(jsonObject.getString("trendingviews"));
                    return image;
                }
            });
        }
        return view;
    }

    private void showVideo(String url, String views) {
        videoView.setVideoURI(Uri.parse(url));
        // getvideoadapter opens this screen without a view count.
        if (views != null) {
            // A count of "1200" shows as "1200 Views"; with null the earlier text stays.
            viewsText.setText(views + " Views");
        }
    }

    /**
     * Playback follows the resumed state, so in the pager only the visible page plays.
     */
    @Override
    public void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    public void onPause() {
        // Pausing before super keeps the player from running while the fragment leaves the resumed
        // state.
        videoView.pause();
        super.onPause();
    }
}
