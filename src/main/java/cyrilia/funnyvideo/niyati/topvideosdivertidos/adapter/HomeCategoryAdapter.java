package cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Image;

/**
 * Home's horizontal strip: the same items as HalfscreenAdapter, each with a fixed width.
 */
public class HomeCategoryAdapter extends HalfscreenAdapter {
    private static final int ITEM_WIDTH_DP = 160;

    public HomeCategoryAdapter(Context context, List<Image> images) {
        super(context, images);
    }

    @Override
    public OnlineAdapter.ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OnlineAdapter.ThumbnailHolder holder = super.onCreateViewHolder(parent, viewType);
        // The item layout is match_parent wide, which would fill the screen in a horizontal list.
        holder.itemView.getLayoutParams().width = (int) (ITEM_WIDTH_DP * parent.getResources().getDisplayMetrics().density);
        return holder;
    }
}
