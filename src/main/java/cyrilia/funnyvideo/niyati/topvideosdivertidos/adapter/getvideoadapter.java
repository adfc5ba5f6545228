/*
 * Binds each video to the shared thumbnail holder, loading its image and showing its title, and
 * sets a tap handler that opens VideoThumbnailActivity. The list is held by reference, so items
 * the owner adds appear once it notifies this adapter. The handler captures the item bound at that
 * moment.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.VideoThumbnailActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.video;

/**
 * Fragment4's list of fetched videos: image and title. A tap opens the video alone, without a list.
 */
public class getvideoadapter extends RecyclerView.Adapter<OnlineAdapter.ThumbnailHolder> {
    private Context mContext;
    private ArrayList<video> videos;

    public getvideoadapter(Context context, ArrayList<video> videos) {
        this.mContext = context;
        this.videos = videos;
    }

    @Override
    public OnlineAdapter.ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnlineAdapter.ThumbnailHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(OnlineAdapter.ThumbnailHolder holder, int position) {
        final video item = videos.get(position);
        holder.load(mContext, item.getImage());
        // The title is made visible on every bind, because the layout keeps it gone for adapters
        // that show no title.
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(item.getTitle());
        // Each bind replaces the listener left by the holder's previous item, so after recycling a
        // tap opens the item shown now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No views or list, so the video screen shows only the video.
                VideoThumbnailActivity.start(mContext, item.getVideoUrl(), null, null, item.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
