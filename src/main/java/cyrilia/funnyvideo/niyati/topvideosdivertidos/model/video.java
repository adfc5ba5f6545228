package cyrilia.funnyvideo.niyati.topvideosdivertidos.model;

/**
 * One entry of Fragment4's video list: a thumbnail address, a title and the video address.
 */
public class video {
    private String image;
    private String title;
    private String videoUrl;

    public video(String image, String title, String videoUrl) {
        this.image = image;
        this.title = title;
        this.videoUrl = videoUrl;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
