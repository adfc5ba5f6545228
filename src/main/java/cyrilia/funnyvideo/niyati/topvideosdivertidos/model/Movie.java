package cyrilia.funnyvideo.niyati.topvideosdivertidos.model;

/**
 * One favorites row: the stored poster path and the row id, kept in realID for deleteFavorite.
 */
public class Movie {
    private String posterPath;
    private int realID;

    public Movie() {
    }

    public String getPosterPath() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public int getrealID() {
        return realID;
    }

    public void setrealID(int realID) {
        this.realID = realID;
    }
}
