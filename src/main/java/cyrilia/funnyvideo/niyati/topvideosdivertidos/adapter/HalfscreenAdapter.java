package cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.Constants;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.VideoThumbnailActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Image;

/**
 * Home's vertical list of trending items: thumbnail and view count. A tap opens the item's video
 * with the trending list below it. HomeCategoryAdapter reuses all of this for the horizontal strip.
 */
public class HalfscreenAdapter extends RecyclerView.Adapter<OnlineAdapter.ThumbnailHolder> {
    protected Context mContext;
    private List<Image> images;

    public HalfscreenAdapter(Context context, List<Image> images) {
        this.mContext = context;
        this.images = images;
    }

    @Override
    public OnlineAdapter.ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnlineAdapter.ThumbnailHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(OnlineAdapter.ThumbnailHolder holder, int position) {
        // Blank placeholders hold "" in every field; Glide just fails the load for them.
        final Image image = images.get(position);
        holder.load(mContext, image.gettrendingimageurl());
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(image.gettrendingviews() + " Views");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoThumbnailActivity.start(mContext, image.gettrendingvideourl(), image.gettrendingviews(),
                        Constants.LINK_TrendingVideos, "Trending");
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
