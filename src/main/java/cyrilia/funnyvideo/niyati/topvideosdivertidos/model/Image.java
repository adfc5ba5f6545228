/*
 * A mutable value holder in which every field is a String except the int count. Each field is read
 * and written only through its own getter and setter pair, and nothing derives one field from
 * another or checks input. The fields fall into groups by prefix (trending, categories,
 * collection), plus general ones such as name, title, link and language. The class is Serializable
 * and also extends InputStream, but the stream side carries none of these fields.
 */
package cyrilia.funnyvideo.niyati.topvideosdivertidos.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class Image extends InputStream implements Serializable {


    /**
     * Filled by the one-argument constructor as well as by setSmall; it is the only field any
     * constructor sets.
     */
    private String small;
    private String name;
    private String ext;
    private String link;
    private String title;
    private String language;
    private String categories;
    private String videourl;
    private String videodescurl;
    /**
     * trendingimgurl and trendingimageurl below are separate fields with separate accessor pairs;
     * writing one leaves the other unchanged.
     */
    private String trendingimgurl;
    private String trendingimageurl;
    private String trendingvideourl;
    private String trendingviews;
    /**
     * The categories-prefixed fields are independent of categories and categoriestitle; each is
     * stored exactly as passed.
     */
    private String categoriesjson;
    private String categoriesvideourl;
    private String categoriesviews;
    /**
     * The collection group works the same way: plain strings with no link to the categories or
     * trending groups.
     */
    private String collectionjson;
    private String collectiondescription;
    private String collectionlanguage;
    private String collectionviews;
    private String collectioncategories;
    private String collectionvideourl;
    private String collectionimageurl;
    private String categoriesimageurl;


    /**
     * Primitive int, so it reads 0 until setcount is called, unlike the String fields, which start
     * null.
     */
    private int count;
    private String categoriestitle;




    /**
     * Only setvideocatext and getvideocatext touch this field.
     */
    private String videocatext;

    /**
     * Leaves every String null and count at 0; callers fill the fields through setters afterwards.
     */
    public Image() {

    }

    /**
     * Used when only small is known; every other field stays null.
     */
    public Image(String small) {
        this.small = small;
    }



    public int getcount() {
        return count;
    }

    public void setcount(int count) {
        this.count=count;
    }


    /**
     * Getters return the stored reference directly, so an unset field comes back null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getlink() {
        return link;
    }

    public void setlink(String link) {
        this.link = link;
    }

    public String getext() {
        return ext;
    }

    public void setext(String ext) {
        this.ext = ext;
    }
    public String gettitle() {
        return title;
    }

    public void settitle(String title) {
        this.title = title;
    }

    public String getvideourl() {
        return videourl;
    }

    public void setvideourl(String videourl) {
        this.videourl = videourl;
    }
    public String getvideodescurl() {
        return videodescurl;
    }

    public void setvideodescurl(String videodescurl) {
        this.videodescurl = videodescurl;
    }
    public void setlanguage(String language) {
        this.language = language;
    }

    public String getlanguage() {
        return language;
    }

    /**
     * The parameter is spelled Categories, but it still assigns the categories field.
     */
    public void setcategories(String Categories) {
        this.categories = Categories;
    }
    public String getcategories() {
        return categories;
    }
    /**
     * Writes trendingimgurl only; settrendingimageurl further down fills the other field.
     */
    public void settrendingimgurl(String trendingimgurl) {
        this.trendingimgurl = trendingimgurl;
    }
    public String gettrendingimgurl() {
        return trendingimgurl;
    }
    public void setvideocatext(String videocatext) {
        this.videocatext = videocatext;
    }
    public String getvideocatext() {
        return videocatext;
    }
    public void setcategoriestitle(String categoriestitle) {
        this.categoriestitle = categoriestitle;
    }
    public String getcategoriestitle() {
        return categoriestitle;
    }
    public void setcollectionjson(String collectionjson) {
        this.collectionjson = collectionjson;
    }
    public String getcollectionjson() {
        return collectionjson;
    }

    public void setcategoriesviews(String categoriesviews) {
        this.categoriesviews = categoriesviews;
    }
    public String getcategoriesviews() {
        return categoriesviews;
    }
    public void setcategoriesvideourl(String categoriesvideourl) {
        this.categoriesvideourl = categoriesvideourl;}
    public String getcategoriesvideourl() {
        return categoriesvideourl;}

    /**
     * Pairs with gettrendingimageurl and is independent of trendingimgurl above.
     */
    public void settrendingimageurl(String trendingimageurl) {
        this.trendingimageurl = trendingimageurl;}
    public String gettrendingimageurl() {
        return trendingimageurl;}
    public void settrendingvideourl(String trendingvideourl) {
        this.trendingvideourl = trendingvideourl;}
    public String gettrendingvideourl() {
        return trendingvideourl;}

    public void settrendingviews(String trendingviews) {
        this.trendingviews = trendingviews;}
    public String gettrendingviews() {
        return trendingviews;}

    public void setcategoriesimageurl(String categoriesimageurl) {
        this.categoriesimageurl = categoriesimageurl;}
    public String getcategoriesimageurl() {
        return categoriesimageurl;}
    public void setcategoriesjson(String categoriesjson) {
        this.categoriesjson = categoriesjson;}
    public String getcategoriesjson() {
        return categoriesjson;}

        public void setcollectiondescription(String collectiondescription) {
        this.collectiondescription = collectiondescription;}
    public String getcollectiondescription() {
        return collectiondescription;}

    public void setcollectionlanguage(String collectionlanguage) {
        this.collectionlanguage = collectionlanguage;}
    public String getcollectionlanguage() {
        return collectionlanguage;}
    public void setcollectionviews(String collectionviews) {
        this.collectionviews = collectionviews;}
    public String getcollectionviews() {
        return collectionviews;}
    public void setcollectioncategories(String collectioncategories) {
        this.collectioncategories = collectioncategories;}
    public String getcollectioncategories() {
        return collectioncategories;}
    public void setcollectionvideourl(String collectionvideourl) {
        this.collectionvideourl = collectionvideourl;}
    public String getcollectionvideourl() {
        return collectionvideourl;}
    public void setcollectionimageurl(String collectionimageurl) {
        this.collectionimageurl = collectionimageurl;}
    public String getcollectionimageurl() {
        return collectionimageurl;}

    /**
     * Every call yields the byte value 0 and never -1, so as a stream this object supplies an
     * endless run of zero bytes and none of its fields.
     */
    @Override
    public int read() throws IOException {
        return 0;
    }
}
