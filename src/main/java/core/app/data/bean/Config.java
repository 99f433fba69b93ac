/*
 * A Gson target whose field names are the keys of the config response, with every value a string.
 * ConfigManager starts with an empty instance, so each getter returns null until the first
 * successful load replaces it.
 */
package core.app.data.bean;

/**
 * The app's config from the server: settings and every text the screens show.
 */
public class Config {

    /**
     * Gson matches these names to the JSON keys, so renaming a field stops it from being filled.
     */
    public String progress_finish;
    public String unlock_jump;
    public String movie_today_remove;
    public String movie_start_unlocker;
    public String movie_vip_loading;
    public String movie_unlocker_free;
    public String movie_unlocker_continue;
    public String movie_locker_success;
    public String movie_progress_tips;
    public String movie_load_error;
    /**
     * PhotoPresenter shows this as the tips while a pan loads.
     */
    public String movie_load_ing;
    public String movie_load_tips;
    public String text_jin;
    public String text_copy;
    public String text_dec_success;
    public String box_pan_title;
    public String box_pan_save;

    /**
     * Each getter returns the field as is, and null when the response lacked that key.
     */
    public String getProgress_finish() {
        return progress_finish;
    }

    public String getUnlock_jump() {
        return unlock_jump;
    }

    public String getMovie_today_remove() {
        return movie_today_remove;
    }

    public String getMovie_start_unlocker() {
        return movie_start_unlocker;
    }

    public String getMovie_vip_loading() {
        return movie_vip_loading;
    }

    public String getMovie_unlocker_free() {
        return movie_unlocker_free;
    }

    public String getMovie_unlocker_continue() {
        return movie_unlocker_continue;
    }

    public String getMovie_locker_success() {
        return movie_locker_success;
    }

    public String getMovie_progress_tips() {
        return movie_progress_tips;
    }

    public String getMovie_load_error() {
        return movie_load_error;
    }

    public String getMovie_load_ing() {
        return movie_load_ing;
    }

    public String getMovie_load_tips() {
        return movie_load_tips;
    }

    public String getText_jin() {
        return text_jin;
    }

    public String getText_copy() {
        return text_copy;
    }

    public String getText_dec_success() {
        return text_dec_success;
    }

    public String getBox_pan_title() {
        return box_pan_title;
    }

    public String getBox_pan_save() {
        return box_pan_save;
    }
}
