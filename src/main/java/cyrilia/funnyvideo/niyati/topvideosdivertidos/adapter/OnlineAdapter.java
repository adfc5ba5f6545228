package cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.R;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.app.AppController;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Image;

/**
 * Grid of thumbnails, one per Image, showing getSmall(). Its ThumbnailHolder (item_thumbnail) is
 * shared by the other thumbnail adapters.
 */
public class OnlineAdapter extends RecyclerView.Adapter<OnlineAdapter.ThumbnailHolder> {
    private static final String TAG = OnlineAdapter.class.getSimpleName();
    private Context mContext;
    private List<Image> images;

    public OnlineAdapter(Context context, List<Image> images) {
        this.mContext = context;
        this.images = images;
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ThumbnailHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        holder.load(mContext, images.get(position).getSmall());
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Turns one JSON object into an Image. A missing key throws, and fetch skips that entry.
     */
    public interface ItemParser {
        Image parse(JSONObject jsonObject) throws JSONException;
    }

    /**
     * Replaces this adapter's list with the entries of the JSON array at url. On failure the list
     * keeps what it held and the error is only logged.
     */
    public void fetch(String url, final ItemParser parser) {
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                images.clear();
                for (int i = 0; i < response.length(); i++) {
                    // The try sits inside the loop, so one bad entry does not stop the others.
                    try {
                        images.add(parser.parse(response.getJSONObject(i)));
                    } catch (JSONException e) {
                        Log.e(TAG, "Json parsing error: " + e.getMessage());
                    }
                }
                notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "Error: " + error.getMessage());
            }
        }));
    }

    /**
     * Holder for item_thumbnail: a thumbnail with a progress bar and a title that stays gone
     * unless an adapter shows it.
     */
    public static class ThumbnailHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;
        public TextView title;

        public ThumbnailHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            progressBar = view.findViewById(R.id.progress);
            title = view.findViewById(R.id.title);
        }

        public static ThumbnailHolder inflate(ViewGroup parent) {
            return new ThumbnailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail, parent, false));
        }

        /**
         * Shows the progress bar until Glide either sets the image or gives up on it.
         */
        public void load(Context context, String url) {
            progressBar.setVisibility(View.VISIBLE);
            Glide.with(context).load(url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(thumbnail);
        }
    }
}
