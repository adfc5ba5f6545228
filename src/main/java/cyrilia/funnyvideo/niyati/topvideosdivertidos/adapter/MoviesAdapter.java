/*
 * Binds each favorite Movie to the shared thumbnail holder, loading only its image with no title
 * and no click handler. The address is Constants.Mainurl with the stored path appended directly,
 * so a stored "a/b.jpg" loads Mainurl followed by "a/b.jpg". The list is held by reference, so the
 * owner's changes show after it notifies this adapter.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.Constants;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Movie;

/**
 * FavoriteActivity's grid. Favorites store a path relative to Constants.Mainurl.
 */
public class MoviesAdapter extends RecyclerView.Adapter<OnlineAdapter.ThumbnailHolder> {
    private Context mContext;
    private List<Movie> movieList;

    public MoviesAdapter(Context context, List<Movie> movieList) {
        this.mContext = context;
        this.movieList = movieList;
    }

    @Override
    public OnlineAdapter.ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnlineAdapter.ThumbnailHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(OnlineAdapter.ThumbnailHolder holder, int position) {
        holder.load(mContext, Constants.Mainurl + movieList.get(position).getPosterPath());
    }

    @Override
    public int getItemCount() {
        return movieList.size();
    }
}
