package all.um.movie.bean;

/**
 * One movie of the server's list; mark "1" needs unlocking first.
 */
public class Movie {

    public String id;
    public String title;
    public String img;
    /**
     * Kept as a string; null when the server leaves it out.
     */
    public String mark;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getMark() {
        return mark;
    }
}
