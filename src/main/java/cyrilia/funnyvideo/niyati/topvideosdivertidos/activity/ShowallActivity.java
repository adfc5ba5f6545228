/*
 * Shows a three-column grid of numbered images whose URLs are built from intent extras, and opens
 * a popup for the tapped image where it can be shared or marked as a favourite. onCreate reads the
 * extras, wires up the grid and calls fetchImages, which fills the shared images list once the
 * JSON request answers. A tap stores a 1-based index in selectedPosition and calls ShowPopup,
 * which rebuilds pictureUrl from the same base, extension and index. Sharing goes through
 * sendWhenDownloaded, which downloads pictureUrl into pictureFile on a background task before
 * starting the share intent. Favourites live in a SQLite "favorites" table keyed by posterpath and
 * are reached through mDb, which favoriteinitialize must open before Exists is called.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.Constants;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.R;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.HomevideoAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter.OnlineAdapter;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.app.AppController;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.data.FavoriteDbHelper;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Image;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Movie;

public class ShowallActivity extends AppCompatActivity {

    /**
     * Fetched only to trigger building the grid: fetchImages logs the returned array but builds
     * the image list from the intent extras, not from the array's entries.
     */
    private static final String endpoint = "http://www.images.example/json/newdp/dreamzone/dpstatus/dpall.json";
    Animation animZoomIn;
    Button btnclose;
    Button btnwhatsapp;
    Button btnfacebook;
    Button btninstagram;
    Button btnmessenger;
    Button btnmore;
    ImageView imageView;
    MaterialFavoriteButton materialFavoriteButton;
    Movie movie;
    public List<Movie> movieList;
    public ArrayList<Image> images;
    public RecyclerView recyclerView;
    public OnlineAdapter onlineAdapter;
    /**
     * URL of the image shown in the popup; it is rewritten on each ShowPopup and read later by the
     * download task and saveFavorite, so it refers to the most recently opened image.
     */
    public String pictureUrl = "";
    public String TAG =ShowallActivity.class.getSimpleName();

    public int selectedPosition;
    Dialog myDialog;
    View view;

    /**
     * Number of images to list, taken from the "count" extra; favoriteinitialize later overwrites
     * it with the size of the favourites list.
     */
    int count = 0;
    String ext = "";
    String imageurl = "";
    boolean resolved = false;
    String title = "";
    String url = "";
    /**
     * One target file per activity instance, named "img" plus the creation time in milliseconds;
     * every download overwrites it, and every share intent points to it.
     */
    File pictureFile;
    DownloadSelctedIMG downloadTask;
    String Picture;
    boolean favdwn;
    /**
     * _id of the row most recently found by Exists; a lookup that finds no row leaves it
     * unchanged.
     */
    int realid;
    /**
     * Whether the image in the open popup is a favourite; Exists sets it when the popup opens, and
     * the favourite button flips it.
     */
    boolean fav;
    String posterPath;
    public FavoriteDbHelper favoriteDbHelper;
    private Movie favorite;
    private SQLiteDatabase mDb;
    private OnlineAdapter favAdapter;

    /**
     * Runs before onCreate, so the file name's timestamp is taken when the activity object is
     * created, not when something is shared.
     */
    public ShowallActivity() {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        pictureFile = new File(downloads, "img" + System.currentTimeMillis() + ".jpg");
        downloadTask = new DownloadSelctedIMG();

        Picture = "";
        favdwn = false;
        realid = 0;
        fav = false;
        posterPath = "";
    }

    public void onCreate(Bundle bundle) {
        setTheme(R.style.AppThemecompat);
        super.onCreate(bundle);
        setContentView(R.layout.activity_gridmain);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = findViewById(R.id.recycler_view);

        // getExtras() must be non-null, so the activity has to be started with the urllink, ext,
        // count and title extras; a missing count reads as 0 and gives an empty grid.
        this.imageurl = getIntent().getExtras().getString("urllink");
        this.ext = getIntent().getExtras().getString("ext");
        this.count = getIntent().getExtras().getInt("count");
        this.title = getIntent().getExtras().getString("title");
        this.images = new ArrayList<>();
        myDialog = new Dialog(this);

        animZoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);

        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        FloatingActionButton fab = findViewById(R.id.fab1);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);

            }
        });

        this.onlineAdapter = new OnlineAdapter(getApplicationContext(), this.images);
        recyclerView.setAdapter(this.onlineAdapter);


        recyclerView.addOnItemTouchListener(new HomevideoAdapter.RecyclerTouchListener(getApplicationContext(), recyclerView, new HomevideoAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Grid position 0 maps to image number 1, matching the 1-based numbering
                // fetchImages uses to build the URLs.
                selectedPosition = position + 1;
                ShowPopup(view);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // The request is only queued here; the grid fills when the response arrives, and the font
        // tag below makes the action bar title white.
        fetchImages();
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + title + "</font>"));

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void fetchImages() {

        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(endpoint, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d(TAG, response.toString());
                // Cleared first so that a repeated response does not append duplicates.
                images.clear();
                // Worked example: imageurl "base/", ext "jpg" and count 3 give base/1.jpg,
                // base/2.jpg and base/3.jpg, in that order.
                for (int i = 1; i <= count; i++) {
                    try {


                        String url = imageurl + i + "." + ext;

                        Image img = new Image();
                        img.setSmall(url);

                        images.add(img);

                    } catch (Exception e) {
                        Log.e(TAG, "Json parsing error: " + e.getMessage());
                    }

                }
                // The adapter was given this same list in onCreate, so this redraws every cell
                // from the new entries.
                onlineAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the grid stays as it was, which is empty on first load; nothing here
                // retries.
                Log.e(TAG, "Error: " + error.getMessage());
            }
        }));
    }


    public void ShowPopup(View view) {
        // Inflating the layout again on each call replaces the previous views, so every button
        // field and listener below is rebound for the new image.
        myDialog.setContentView(R.layout.custompopup);
        btnclose = myDialog.findViewById(R.id.btnclose);
        btnwhatsapp = myDialog.findViewById(R.id.btnwhatsapp);
        btnfacebook = myDialog.findViewById(R.id.btnfacebook);
        btninstagram = myDialog.findViewById(R.id.btninstagram);
        btnmessenger = myDialog.findViewById(R.id.btnmessenger);
        btnmore = myDialog.findViewById(R.id.btnmore);

        // Built the same way as the grid URLs, so selectedPosition 2 with ext "png" gives imageurl
        // + "2.png", which is the tapped cell's image.
        pictureUrl = imageurl + selectedPosition + "." + ext;
        imageView = myDialog.findViewById(R.id.thumbnail);
        materialFavoriteButton = myDialog.findViewById(R.id.favorite_button);

        // Must run before the Exists call below, because it opens mDb.
        favoriteinitialize();

        Glide.with(ShowallActivity.this)
                .load(pictureUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }


                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                })
                .into(imageView);

        btnclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops the zoom on every button first, so only the tapped one animates.
                clearanim();
                btnclose.startAnimation(animZoomIn);
                myDialog.dismiss();

            }
        });
        // The share buttons differ only in the package prefix and label they pass to buttonshare.
        btnwhatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearanim();
                btnwhatsapp.startAnimation(animZoomIn);
                buttonshare("com.whatsapp", "Whatsapp ");
            }
        });
        btnfacebook.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearanim();
                btnfacebook.startAnimation(animZoomIn);
                buttonshare("com.facebook.katana", "Facebook ");
            }
        });
        btninstagram.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearanim();
                btninstagram.startAnimation(animZoomIn);
                buttonshare("com.instagram.android", "Instagram ");
            }
        });
        btnmessenger.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearanim();
                btnmessenger.startAnimation(animZoomIn);
                buttonshare("com.facebook.orca", "Messenger ");
            }
        });


        btnmore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearanim();
                btnmore.startAnimation(animZoomIn);

                // pictureFile is written in the background, and the share below is sent once it is.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");

                // getUriForFile throws IllegalArgumentException unless this authority is declared
                // with a path that covers pictureFile's directory.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "mediapixdevelopers.com.videostatus.provider", pictureFile));
                sendWhenDownloaded(Intent.createChooser(share, "Share via"));

            }
        });

        materialFavoriteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // fav is read at click time, so it reflects the state set when this popup opened
                // or by an earlier click.
                if (fav) {
                    favoriteDbHelper = new FavoriteDbHelper(getApplicationContext());
                    // refreshes realid for the current image
                    Exists(posterPath);
                    // Deletes by the _id that Exists has just stored in realid.
                    favoriteDbHelper.deleteFavorite(realid);
                    fav = false;
                    Toast.makeText(getApplicationContext(), "Removed from Favorite", Toast.LENGTH_SHORT).show();
                    materialFavoriteButton.setFavorite(false);
                } else {
                    // saveFavorite skips the insert when the path is already stored, so adding the
                    // same image again creates no second row.
                    materialFavoriteButton.setFavorite(true);
                    saveFavorite();
                    fav = true;
                    Toast.makeText(getApplicationContext(), "Added to Favorite", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // favorites are stored by the image URL with Constants.Mainurl cut off
        posterPath = pictureUrl.substring(Constants.Mainurl.length());
        // Sets the button's initial state from the table before the dialog is shown.
        if (Exists(posterPath)) {
            materialFavoriteButton.setFavorite(true);
            fav = true;
        } else {
            materialFavoriteButton.setFavorite(false);
            fav = false;
        }


        // A transparent window background leaves only the inflated layout's own drawing visible.
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();

    }

    /**
     * Requires ShowPopup to have bound all six button fields first.
     */
    public void clearanim() {
        btnclose.clearAnimation();
        btnwhatsapp.clearAnimation();
        btnfacebook.clearAnimation();
        btninstagram.clearAnimation();
        btnmessenger.clearAnimation();
        btnmore.clearAnimation();
    }

    /**
     * packageName is a package prefix matched with startsWith; appLabel is the label shown if no
     * match is found, with a trailing space because "is not Installed" is appended directly.
     */
    public void buttonshare(String packageName, String appLabel) {
        // Reset on each call so that a match from an earlier share cannot carry over.
        this.resolved = false;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/jpeg");
        // Lists activities that accept a JPEG send; MATCH_DEFAULT_ONLY keeps only those that
        // support the default category, which startActivity needs.
        List<ResolveInfo> lstShare = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        for (ResolveInfo app : lstShare) {
            // Prefix match, so "com.example" would also accept "com.example.lite"; the loop stops
            // at the first hit.
            if (app.activityInfo.packageName.startsWith(packageName)) {
                this.resolved = true;
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "mediapixdevelopers.com.videostatus.provider", pictureFile));
                // The intent is pinned to the given prefix, not to the matched package's full
                // name.
                sendIntent.setPackage(packageName);
                break;
            }
        }


        if (this.resolved) {
            // The share starts only after the download task has finished.
            sendWhenDownloaded(sendIntent);
        } else {
            Toast.makeText(this.getApplicationContext(), appLabel + "is not Installed", Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Downloads the picture into pictureFile off the UI thread, then starts the intent, or tells
     * the user when the download failed.
     */
    private void sendWhenDownloaded(final Intent intent) {
        // A new task is made on each call because an AsyncTask can execute only once; its ImgPath
        // starts empty, so an earlier successful download cannot hide a failure now.
        new DownloadSelctedIMG() {
            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // ImgPath stays empty when doInBackground caught an exception before the file was
                // written.
                if (ImgPath.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Download failed", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(intent);
                }
            }
        }.execute();
    }

    private void favoriteinitialize() {
        movieList = new ArrayList<>();
        favoriteDbHelper = new FavoriteDbHelper(this);

        // A separate helper instance from favoriteDbHelper; this writable handle is the one Exists
        // queries.
        this.mDb = new FavoriteDbHelper(this).getWritableDatabase();

        // Loads in the background, so movieList is filled only after this method returns.
        getAllFavorite();

        count = movieList.size();
    }


    private void getAllFavorite() {

        // doInBackground clears and refills movieList on a worker thread.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                movieList.clear();
                movieList.addAll(favoriteDbHelper.getAllFavorite());
                return null;
            }
        }.execute();
    }


    public boolean Exists(String path) {
        String[] columns = new String[]{"_id", "posterpath"};
        String selection = "posterpath =?";
        String[] selectionArgs = new String[]{path};
        boolean exists = false;
        // The limit "1" caps the cursor at one row, so getCount is 0 or 1.
        Cursor cursor = this.mDb.query("favorites", columns, selection, selectionArgs, null, null, null, "1");
        if (cursor.getCount() > 0) {
            exists = true;
        }
        if (cursor.moveToFirst()) {
            // With a match, realid becomes that row's _id; with no match it keeps its earlier
            // value.
            this.realid = cursor.getInt(cursor.getColumnIndex("_id"));
        }
        cursor.close();
        return exists;
    }





    public void saveFavorite() {
        favoriteDbHelper = new FavoriteDbHelper(this);
        //initialize favourite to be saved
        favorite = new Movie();
        // This must cut the same Constants.Mainurl prefix as posterPath in ShowPopup, or the stored
        // path will never match a lookup; a shorter pictureUrl value throws
        // StringIndexOutOfBoundsException.
        String path = pictureUrl.substring(Constants.Mainurl.length());
        // Only posterpath is set; the other Movie fields keep their defaults.
        favorite.setPosterPath(path);
        // Checked first so that repeated saves of one image add no duplicate row.
        if (!Exists(path)) {
            //save the favorite
            favoriteDbHelper.addFavorite(favorite);
        }


    }

    /**
     * Downloads the image at pictureUrl into pictureFile; ImgPath is what tells onPostExecute
     * whether it worked.
     */
    public class DownloadSelctedIMG extends AsyncTask<String, String, Void> {

        /**
         * Empty until the file has been written; it is set only on success.
         */
        String ImgPath = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        /**
         * params are ignored; the URL comes from pictureUrl when the task runs, so it is the image
         * of the popup open at that moment.
         */
        @Override
        public Void doInBackground(String... params) {

            // The task runs this on a worker thread, where this policy changes nothing; on the UI
            // thread it would lift the check that throws NetworkOnMainThreadException.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

            try {
                //get image from internet
                URL url = new URL(pictureUrl);

                URLConnection connection = url.openConnection();
                connection.connect();
                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                // Reads one byte at a time through the buffered stream into memory, then writes
                // the whole image in one call.
                ByteArrayOutputStream output = new ByteArrayOutputStream();

                int data;


                //write image to my storage using byte stream
                while ((data = input.read()) != -1) {
                    output.write(data);
                }

                // Overwrites pictureFile, so each share sends only the latest download.
                FileOutputStream outputStream = new FileOutputStream(pictureFile);
                outputStream.write(output.toByteArray());
                outputStream.close();
                // Set only after the file stream is closed, so a failure while writing leaves it
                // empty.
                ImgPath = pictureFile.getPath();

                output.flush();
                output.close();
                input.close();


            } catch (MalformedURLException e) {
                // Errors are only printed; the empty ImgPath is what reports the failure to the
                // caller.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

    }


}
