/*
 * Lists the user's saved favorites as Movie rows read from FavoriteDbHelper in a grid. onCreate
 * sets the layout and runs initViews, which binds MoviesAdapter to an empty movieList and chooses
 * the column count. initViews then creates the helper and starts getAllFavorite. getAllFavorite
 * queries on an AsyncTask background thread and passes the rows to onPostExecute, which replaces
 * movieList's contents on the main thread. The helper must be assigned before getAllFavorite runs,
 * because the background step reads that field.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.activity;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.R;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.MoviesAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.data.FavoriteDbHelper;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Image;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Movie;

public class FavoriteActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    public MoviesAdapter adapter;
    public List<Movie> movieList;
    private ArrayList<Image> images;
    public FavoriteDbHelper favoriteDbHelper;

    public void onCreate(Bundle bundle) {
        setTheme(R.style.AppThemecompat);
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragmentclass);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">Favorites</font>"));
        this.recyclerView = findViewById(R.id.recycler_view);
        this.images = new ArrayList();
        // An exception thrown while setting up views is logged here rather than ending the
        // activity. Whatever was set up before the throw stays on screen.
        try {
            initViews();
        } catch (Exception e) {
            Log.e("FavoriteActivity", "Json parsing error: " + e.getMessage());
        }
    }

    private void initViews() {
        this.movieList = new ArrayList();
        // The adapter holds movieList itself, so onPostExecute fills this same list instead of
        // building a new adapter.
        this.adapter = new MoviesAdapter(this, this.movieList);
        // Portrait gets two columns. Landscape and any other value get four.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            this.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        }
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        // At this point movieList is still empty, so the grid stays blank until the background
        // query returns.
        this.adapter.notifyDataSetChanged();
        // Created before getAllFavorite is called, because doInBackground dereferences
        // favoriteDbHelper.
        this.favoriteDbHelper = new FavoriteDbHelper(this);
        getAllFavorite();
    }

    private void getAllFavorite() {
        // The task is created anew on each call and run once with execute().
        new AsyncTask<Void, Void, List<Movie>>() {
            public List<Movie> doInBackground(Void... voids) {
                // The rows are read here and put in the adapter's list on the main thread. If the
                // query throws, the list stays empty and the error is only logged.
                List<Movie> favorites = new ArrayList<>();
                try {
                    favorites.addAll(FavoriteActivity.this.favoriteDbHelper.getAllFavorite());
                } catch (Exception e) {
                    Log.e("FavoriteActivity", "Json parsing error: " + e.getMessage());
                }
                return favorites;
            }

            // The framework calls this on the main thread with the list doInBackground returned.
            // When the query failed, that list is empty.
            public void onPostExecute(List<Movie> favorites) {
                super.onPostExecute(favorites);
                // Runs on the main thread after the query. The list is cleared first so reloading
                // does not duplicate rows, and the grid is refreshed here only once.
                FavoriteActivity.this.movieList.clear();
                FavoriteActivity.this.movieList.addAll(favorites);
                FavoriteActivity.this.adapter.notifyDataSetChanged();
            }
        }.execute();
    }


    static class ViewHolder {
        ImageView imageView;
        ProgressBar progressBar;

        ViewHolder() {
        }
    }
}
