package core.app.common;

/**
 * The ad slots the app asks the ad SDK for.
 */
public class AdCodes {
    /**
     * Each value is a slot name as the ad SDK receives it.
     */
    public static final String MOVIE_UNLOCK = "movie_unlock";
}
