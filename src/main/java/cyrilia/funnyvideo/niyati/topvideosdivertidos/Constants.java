/*
 * Holds the app's fixed addresses and values as compile-time String constants: JSON feeds, sample
 * video and image addresses, per-language groups, store links, and two nested holders for a flag
 * and some keys. Fragment4 reads each language's video url, views string and JSON feed and passes
 * them unchanged into an Intent. Every field is a static final String or boolean set from a
 * literal, so javac copies its value into each class that uses it. Changing a value therefore
 * means recompiling those classes as well.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

public final class Constants {


    /**
     * Ends in a slash, unlike the other links, so it reads as a directory base rather than a
     * single file.
     */
    public static final String Mainurl = "http://www.media-host.example/images/";

    /**
     * Feed addresses end in .json and video addresses in .mp4, and all of them use plain http. URL
     * paths are case-sensitive, so the mixed folder capitals used here (Arabic, punjabi, Gujrati)
     * must be kept exactly as written.
     */
    public static final String LINK_HomevideoDesc    = "http://www.media-host.example/Videos/videosjson/videostatus/homevideostatus.json";

    public static final String LINK_CollectionVideos = "http://www.media-host.example/Videos/videosjson/videostatus/collection.json";
    public static final String LINK_Fullvideojson    = "http://www.media-host.example/Videos/videosjson/videostatus/fullvideostatus.json";


    public static final String LINK_FullVideourl     = "http://www.media-host.example/Videos/Videoscategories/FullVideos/full1.mp4";
    /**
     * Held as a String, not an int. It is put into an Intent with putExtra(String, String), so
     * whatever reads it must use getStringExtra; getIntExtra would return its default instead.
     */
    public static final String LINK_Fullvideoviews     = "18990";


    /**
     * Each language has a json, a views and a Videourl constant, and buttonclick takes all three,
     * so a new language needs the full set. The order of declaration within a group varies and has
     * no effect.
     */
    public static final String LINK_Englishjson      = "http://www.media-host.example/Videos/videosjson/videostatus/Languages/english.json";
    public static final String LINK_Englishviews     = "8790";
    /**
     * Every language points to a file named love1.mp4, each in that language's own folder.
     */
    public static final String LINK_EnglishVideourl  = "http://www.media-host.example/Videos/Videoscategories/Status/English/Love/love1.mp4";


    public static final String LINK_Hindijson        = "http://www.media-host.example/Videos/videosjson/videostatus/Languages/hindi.json";
    public static final String LINK_Hindiviews       = "9290";
    public static final String LINK_HindiVideourl    = "http://www.media-host.example/Videos/Videoscategories/Status/Hindi/Love/love1.mp4";


    public static final String LINK_Arabicviews      = "9090";
    public static final String LINK_ArabicVideourl   = "http://www.media-host.example/Videos/Videoscategories/Status/Arabic/Love/love1.mp4";
    public static final String LINK_Arabicjson       = "http://www.media-host.example/Videos/videosjson/videostatus/Languages/Arabic.json";


    public static final String LINK_Punjabijson      = "http://www.media-host.example/Videos/videosjson/videostatus/Languages/punjabi.json";
    public static final String LINK_Punjabiviews     = "390";
    public static final String LINK_PunjabiVideourl  = "http://www.media-host.example/Videos/Videoscategories/Status/punjabi/Love/love1.mp4";

    public static final String LINK_Bengalijson      = "http://www.media-host.example/Videos/videosjson/videostatus/Languages/Bengali.json";
    public static final String LINK_Bengaliviews     = "5097";
    public static final String LINK_BengaliVideourl  = "http://www.media-host.example/Videos/Videoscategories/Status/Bengali/Love/love1.mp4";



    public static final String LINK_Tamiljson        ="http://www.media-host.example/Videos/videosjson/videostatus/Languages/Tamil.json";
    public static final String LINK_Tamilviews       ="6090";
    public static final String LINK_TamilVideourl    ="http://www.media-host.example/Videos/Videoscategories/Status/Tamil/Love/love1.mp4";

    public static final String LINK_Telugujson       ="http://www.media-host.example/Videos/videosjson/videostatus/Languages/Telugu.json";
    public static final String LINK_Teluguviews      ="9901";
    public static final String LINK_TeluguVideourl   ="http://www.media-host.example/Videos/Videoscategories/Status/Telugu/Love/love1.mp4";




    public static final String LINK_Gujratijson       ="http://www.media-host.example/Videos/videosjson/videostatus/Languages/Gujrati.json";
    public static final String LINK_Gujrativiews      ="8890";
    public static final String LINK_GujratiVideourl   ="http://www.media-host.example/Videos/Videoscategories/Status/Gujrati/Love/love1.mp4";


    public static final String LINK_Bhojpuriviews      ="9905";
    public static final String LINK_BhojpuriVideourl   ="http://www.media-host.example/Videos/Videoscategories/Status/Bhojpuri/Love/love1.mp4";
    public static final String LINK_Bhojpurijson       ="http://www.media-host.example/Videos/videosjson/videostatus/Languages/Bhojpuri.json";


    public static final String LINK_Malayalamviews      ="1890";
    public static final String LINK_MalayalamVideourl   ="http://www.media-host.example/Videos/Videoscategories/Status/Malayalam/Love/love1.mp4";
    public static final String LINK_Malayalamjson       ="http://www.media-host.example/Videos/videosjson/videostatus/Languages/Malayalam.json";



    /**
     * Has no file extension, unlike the json and mp4 links beside it.
     */
    public static final String LINK_TrendingDp       ="http://www.media-host.example/images/dpandstatus/trendingdp/trending";
    public static final String LINK_TrendingVideos   ="http://www.media-host.example/Videos/videosjson/videostatus/trendingcontent.json";

    public static final String LINK_CategoriesVideoStatus    = "http://www.media-host.example/Videos/videosjson/videostatus/categoriesvideostatus.json";




    /**
     * Two web store pages, one for a developer account and one for a single app listing.
     */
    public static final String ACCOUNT_NAME = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static final String APP_NAME     = "https://play.google.com/store/apps/details?id=com.example.videostatus&hl=en";
    /**
     * Uses the market: scheme, which Android hands to an installed store app rather than to a
     * browser.
     */
    public static final String ACCOUNT_RATE = "market://details?id=com.example.videostatus";

    /**
     * Lives under /json/ rather than /Videos/videosjson/ like the other feeds.
     */
    public static final String LINK_APP        ="http://www.media-host.example/json/newdp/studio/dpstatus/dpall.json";
    public static final String LINK_STICKERS   ="http://www.media-host.example/json/newdp/gallery/dpstatus/Dpcategory.json";
    /**
     * Like LINK_TrendingDp, this has no file extension.
     */
    public static final String LINK_STICKERCATEGORY   ="http://www.media-host.example/images/newdp/gallery/dpstatus/DP/Artboard";

    public static class Config {
        /**
         * This is a constant variable, so javac inlines it, and an if on it has its body dropped
         * at compile time. Flipping it only takes effect in classes that are rebuilt.
         */
        public static final boolean DEVELOPER_MODE = false;
    }

    public static class Extra {
        /**
         * Both values are full dotted names, unlike the short keys such as "title" that Fragment4
         * puts into its Intent.
         */
        public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
        public static final String FRAGMENT_INDEX = "com.nostra13.example.universalimageloader.FRAGMENT_INDEX";
    }

    /**
     * The class is final and this constructor is private, so it can never be instantiated; its
     * members are only read statically.
     */
    private Constants() {
    }
}
