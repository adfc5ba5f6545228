/*
 * Fills a RecyclerView with video cards built from a list of Image objects, and swaps every fourth
 * position after the first for a banner ad slot. getItemViewType picks the slot kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the text, loads
 * the thumbnail with Glide and wires three click targets that open VideoThumbnailActivity. Ad
 * slots take the place of list entries rather than adding rows, because getItemCount returns
 * images.size(). RecyclerTouchListener and ClickListener are a separate helper pair that report
 * taps and long presses on any RecyclerView child to a caller-supplied listener.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

import cyrilia.funnyvideo.niyati.topvideosdivertidos.R;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.activity.VideoThumbnailActivity;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.ads.Zcard_Const;
import cyrilia.funnyvideo.niyati.topvideosdivertidos.model.Image;

public class HomevideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every card: each thumbnail tap replaces it with a new explicit intent before
     * starting the activity.
     */
    Intent intent = new Intent();
    int pendingCount = 0;
    int loadedCount = 0;
    int totalCount = 0;
    public Context mContext;
    private List<Image> images;
    /**
     * One field shared by all click listeners, reloaded on every click, so it only ever holds the
     * animation of the latest tap.
     */
    Animation animZoomIn;
    private static final int CONTENT_TYPE = 1;
    private static final int AD_TYPE = 0;

    public HomevideoAdapter(Context mContext, List<Image> images) {
        this.mContext = mContext;
        this.images = images;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example: positions 0 to 3 are content, 4 is an ad, 5 to 7 are content, 8 is an
        // ad, and so on. Position 0 is excluded because 0 % 4 is 0.
        if (position == 0 || position % 4 != 0) { //  ads after each 3 items
            return CONTENT_TYPE;
        }
        return AD_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than CONTENT_TYPE gets the banner holder, so the two return paths
        // must match the two values getItemViewType can produce.
        switch (viewType) {
            case CONTENT_TYPE:
                return new ContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_videothumbnail,parent,false));

            default:
                return new BannerAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            int viewType = getItemViewType(position);
            if (viewType == CONTENT_TYPE) {
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                // Position 0 shows the image at index 13, or the last one in a shorter list.
                if(position==0) {
                    // The reassignment only changes the index used in this call. With 14 or more
                    // items, index 13 appears both here and at position 13, because 13 % 4 is 1
                    // and so position 13 is a content slot.
                    position=Math.min(13, images.size() - 1);
                }
                final Image image = images.get(position);
                // The spinner is shown before each load and hidden by either Glide callback.
                // Returning false from both lets Glide go on to set the drawable or the error
                // state on the ImageView itself.
                contentViewHolder.progressBar.setVisibility(View.VISIBLE);
                contentViewHolder.description.setText(image.getcollectiondescription());
                contentViewHolder.viewscount.setText(image.getcollectionviews() +" Views ");
                contentViewHolder.btnlanguage.setText(image.getcollectionlanguage());
                contentViewHolder.btncat.setText(image.getcollectioncategories());

                // These values are copied into final locals so that the click listeners below keep
                // the data of the item bound here. Rebinding a recycled holder installs new
                // listeners over the old ones.
                final String categories = image.getcollectioncategories();
                final String language = image.getcollectionlanguage();
                final String videoUrl = image.getcollectionvideourl();
                final String views = image.getcollectionviews();
                final String json = image.getcollectionjson();
                // thumbnail(0.8f) asks Glide to show an 80%-size version of the same image first,
                // while the full one loads.
                Glide.with(mContext).load(image.getcollectionimageurl()).thumbnail(0.8f)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                contentViewHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                contentViewHolder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(contentViewHolder.thumbnail);
                contentViewHolder.btnlanguage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animZoomIn = AnimationUtils.loadAnimation(mContext.getApplicationContext(), R.anim.zoom_in);
                        contentViewHolder.btnlanguage.startAnimation(animZoomIn);
                        // The string match is exact and case-sensitive, so a value such as "hindi"
                        // falls to the default branch. That branch uses the English video and json
                        // URLs but still passes the item's own language as the title.
                        switch (language) {
                            case "Hindi":
                                startlanguageactivity("http://www.media-host.example/Videos/Videoscategories/Status/Hindi/Love/love1.mp4", "9290", "http://www.media-host.example/Videos/videosjson/videostatus/Languages/hindi.json", language);

                                break;

                            case "Punjabi":
                                startlanguageactivity("http://www.media-host.example/Videos/Videoscategories/Status/punjabi/Love/love1.mp4", "390", "http://www.media-host.example/Videos/videosjson/videostatus/Languages/punjabi.json", language);
                                break;

                            case "Gujrati":
                                startlanguageactivity("http://www.media-host.example/Videos/Videoscategories/Status/Gujrati/Love/love1.mp4", "8890", "http://www.media-host.example/Videos/videosjson/videostatus/Languages/Gujrati.json", language);
                                break;

                            case "Tamil":
                                startlanguageactivity("http://www.media-host.example/Videos/Videoscategories/Status/Tamil/Love/love1.mp4", "6090", "http://www.media-host.example/Videos/videosjson/videostatus/Languages/Tamil.json", language);
                                break;

                            case "Telugu":
                                startlanguageactivity("http://www.media-host.example/Videos/Videoscategories/Status/Telugu/Love/love1.mp4", "9901", "http://www.media-host.example/Videos/videosjson/videostatus/Languages/Telugu.json", language);
                                break;

                            case "Bengali":
                                startlanguageactivity("http://www.media-host.example/Videos/Videoscategories/Status/Bengali/Love/love1.mp4", "5097", "http://www.media-host.example/Videos/videosjson/videostatus/Languages/Bengali.json", language);
                                break;

                            case "Arabic":
                                startlanguageactivity("http://www.media-host.example/Videos/Videoscategories/Status/Arabic/Love/love1.mp4", "9090", "http://www.media-host.example/Videos/videosjson/videostatus/Languages/Arabic.json", language);
                                break;

                            case "Bhojpuri":
                                startlanguageactivity("http://www.media-host.example/Videos/Videoscategories/Status/Bhojpuri/Love/love1.mp4", "9905", "http://www.media-host.example/Videos/videosjson/videostatus/Languages/Bhojpuri.json", language);
                                break;

                            case "Malayalam":
                                startlanguageactivity("http://www.media-host.example/Videos/Videoscategories/Status/Malayalam/Love/love1.mp4", "1890", "http://www.media-host.example/Videos/videosjson/videostatus/Languages/Malayalam.json", language);
                                break;

                            default:
                                startlanguageactivity("http://www.media-host.example/Videos/Videoscategories/Status/English/Love/love1.mp4", "8790", "http://www.media-host.example/Videos/videosjson/videostatus/Languages/english.json", language);
                                break;
                        }
                    }
                });
                contentViewHolder.btncat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animZoomIn = AnimationUtils.loadAnimation(mContext.getApplicationContext(), R.anim.zoom_in);
                        contentViewHolder.btncat.startAnimation(animZoomIn);
                        // Unlike the language button, the category button passes the item's own
                        // video URL, view count and json, with the category as the title.
                        startlanguageactivity(videoUrl,views, json, categories);
                    }
                });
                contentViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        animZoomIn = AnimationUtils.loadAnimation(mContext.getApplicationContext(), R.anim.zoom_in);
                        contentViewHolder.thumbnail.startAnimation(animZoomIn);
                        // A thumbnail tap always opens the shared collection json titled
                        // "Collection", whatever the item's category or language. It sets the same
                        // four extras as VideoThumbnailActivity.start.
                        intent = new Intent(mContext, VideoThumbnailActivity.class);
                        // These extra keys must match the ones VideoThumbnailActivity reads,
                        // because this tap builds the intent directly instead of calling start.
                        intent.putExtra("trendingvideourl", videoUrl);
                        intent.putExtra("trendingviews", views);
                        intent.putExtra("categoriesjson","http://www.media-host.example/Videos/videosjson/videostatus/collection.json");
                        intent.putExtra("title","Collection");
                        mContext.startActivity(intent);
                    }
                });
            }
            else if (viewType == AD_TYPE){
                // Ad slots get a fresh AdRequest on every bind, so scrolling an ad slot back into
                // view starts a new ad load.
                BannerAdViewHolder bannerHolder = (BannerAdViewHolder)holder;

                // Request for Ads
                AdRequest adRequest = new AdRequest.Builder().build();

                bannerHolder.mAdView.loadAd(adRequest);

                // Everything the inflated layout placed inside the item root is removed, leaving
                // the AdView as its only child.
                ViewGroup adCardView = (ViewGroup)bannerHolder.itemView;
                if(adCardView.getChildCount() > 0){
                    adCardView.removeAllViews();
                }
                // A View can have only one parent, and addView throws IllegalStateException if the
                // AdView is still attached elsewhere. So it is detached from any earlier container
                // first.
                if(bannerHolder.mAdView.getParent() != null){
                    ((ViewGroup)bannerHolder.mAdView.getParent()).removeView(bannerHolder.mAdView);
                }
                // Add the banner ad view to your ad container
                adCardView.addView(bannerHolder.mAdView);
            }
        } catch (Exception e) {
            // Any exception thrown while binding, such as a bad cast or an out-of-range index, is
            // logged and swallowed. The holder keeps whatever was set before the failure, and
            // scrolling goes on.
            Log.e("tag", "Json parsing error: " + e.getMessage());
        }
    }
    /**
     * Static holder that looks up the card's child views once, so binding only sets their
     * contents.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;
        Button btnlanguage,btncat;
        TextView description,viewscount;

        public ContentViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            progressBar = view.findViewById(R.id.progress);
            description = view.findViewById(R.id.description);
            viewscount = view.findViewById(R.id.viewscount);
            btnlanguage=view.findViewById(R.id.btnlanguage);
            btncat=view.findViewById(R.id.btncat);


        }
    }
    /**
     * Non-static because it reads the adapter's mContext to build its AdView in code. Size and
     * unit id are set here, once per holder, before onBindViewHolder calls loadAd.
     */
    public class BannerAdViewHolder extends RecyclerView.ViewHolder{
        AdView mAdView;
        LinearLayout adCardView;
        public BannerAdViewHolder(View itemView) {
            super(itemView);
            mAdView = new com.google.android.gms.ads.AdView(mContext);
            adCardView = itemView.findViewById(R.id.ad_card_view);
            // Initialize AdView
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            mAdView.setAdUnitId(Zcard_Const.ADMOB_BANNER_PUB_ID);
        }
    }

    /**
     * Thin wrapper used by the language and category buttons, so both open the activity through
     * its start helper.
     */
    private void startlanguageactivity(String videourl,String views, String json, String title){
        VideoThumbnailActivity.start(mContext, videourl, views, json, title);
    }
    @Override
    public int getItemCount() {
        // The count equals the list size, so the ad positions from getItemViewType replace entries
        // instead of being added on top.
        return images.size();
    }
    /**
     * Reports taps and long presses on RecyclerView children through a GestureDetector, without
     * ever consuming the touch stream.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;


        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent return true on the
                    // finger-up event of a tap, which is what triggers onClick in
                    // onInterceptTouchEvent.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses are reported from the detector callback itself, using the child
                    // under the press point, and only when both the child and the listener are
                    // non-null.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because of short-circuit evaluation, the detector only receives events that land on
            // a child while a listener is set. Events over empty space never reach it.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Always returning false means this listener never takes over the gesture, so the
            // children still get their own click handlers.
            return false;
        }

        /**
         * RecyclerView calls this only after onInterceptTouchEvent has returned true, which this
         * class never does, so the body stays empty.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Callback for RecyclerTouchListener. It receives the touched child view and the position
     * RecyclerView reports for it.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
