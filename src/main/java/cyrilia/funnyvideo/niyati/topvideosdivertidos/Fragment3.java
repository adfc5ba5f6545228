/*
 * Builds the category grid by fetching Constants.LINK_CategoriesVideoStatus through
 * OnlineAdapter.fetch. Each entry is parsed into an Image that carries its thumbnail, video
 * address, view count, JSON list address and name. A tap passes those values to
 * VideoThumbnailActivity.start, which opens Fragment2 with that category's own list below its
 * video. The images list is shared by the adapter and the touch listener, so grid positions match
 * list indexes.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.VideoThumbnailActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.HomevideoAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.OnlineAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Image;

/**
 * Category page: the categories grid of CategoryActivity. A tap opens the category's video with
 * its own JSON list, titled with its name.
 */
public class Fragment3 extends Fragment {
    /**
     * Filled in place by fetch and read by position in the click handler.
     */
    private ArrayList<Image> images;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragmentclass, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        images = new ArrayList<>();
        OnlineAdapter onlineAdapter = new OnlineAdapter(getContext(), images);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(onlineAdapter);
        recyclerView.addOnItemTouchListener(new HomevideoAdapter.RecyclerTouchListener(getContext(), recyclerView, new HomevideoAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Image image = images.get(position);
                // The arguments are video address, views, list address and title, in that order;
                // swapping the last two would load the name as a JSON address.
                VideoThumbnailActivity.start(getActivity(), image.getcategoriesvideourl(), image.getcategoriesviews(),
                        image.getcategoriesjson(), image.getName());
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // Any entry missing one of the five keys throws in parse and is left out, so the grid can
        // hold fewer items than the array.
        onlineAdapter.fetch(Constants.LINK_CategoriesVideoStatus, new OnlineAdapter.ItemParser() {
            @Override
            public Image parse(JSONObject jsonObject) throws JSONException {
                Image image = new Image();
                // setSmall holds the thumbnail that OnlineAdapter binds.
                image.setSmall(jsonObject.getString("categoriesimageurl"));
                image.setcategoriesjson(jsonObject.getString("categoriesjson"));
                image.setcategoriesvideourl(jsonObject.getString("categoriesvideourl"));
                image.setcategoriesviews(jsonObject.getString("categoriesviews"));
                // The language becomes the name, passed on as the title.
                image.setName(jsonObject.getString("collectionlanguage"));
                return image;
            }
        });
        return view;
    }
}
