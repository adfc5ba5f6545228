/*
 * Holds a description, with title and image id left unset.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos;

public class Data {

    public String description;
    public int imageId;
    public String title;

    Data(String description) {
        this.description = description;
    }

}
