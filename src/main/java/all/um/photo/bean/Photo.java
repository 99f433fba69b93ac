/*
 * A plain data holder that Gson fills from the photos response; every field, size and count
 * included, stays a string.
 */
package all.um.photo.bean;

/**
 * One photo set of the server's list.
 */
public class Photo {

    public String id;
    public String title;
    public String img;
    public String size;
    public String count;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getSize() {
        return size;
    }

    public String getCount() {
        return count;
    }
}
