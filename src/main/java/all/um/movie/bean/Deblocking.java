package all.um.movie.bean;

/**
 * A movie's unlock state: progress is a fraction (1 = unlocked), coin the last step in percent,
 * look_num how many times it was asked for before.
 */
public class Deblocking {

    /**
     * All three stay strings as sent. Any of them is null when the server leaves it out.
     */
    public String progress;
    public String coin;
    public String look_num;

    public String getProgress() {
        return progress;
    }

    public String getCoin() {
        return coin;
    }

    public String getLook_num() {
        return look_num;
    }
}
