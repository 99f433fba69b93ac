package app.main.config;

/**
 * The actions the photo tab asks the action SDK for.
 */
public class AppConstants {
    /**
     * The values are sent as they stand; changing one changes the action asked for.
     */
    public static final String PHOTO_OPEN = "photo_open";
    public static final String PHOTO_SAVE = "photo_save";
}
