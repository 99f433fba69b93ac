/*
 * A singleton for app-wide lookups. getTextConfig reads ConfigManager's current config, and
 * findActivity walks a context's wrapper chain to its activity.
 */
package app.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import core.app.data.bean.Config;
import core.app.data.manager.ConfigManager;

public class AppManager {

    public static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    public Config getTextConfig() {
        return ConfigManager.getInstance().getConfig();
    }

    /**
     * The activity behind a context, unwrapping ContextWrappers; null when there is none.
     */
    public Activity findActivity(Context context) {
        // A null context fails instanceof and returns null, as does a chain that ends without
        // reaching an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
