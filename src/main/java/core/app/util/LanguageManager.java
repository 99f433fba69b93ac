package core.app.util;

import core.app.data.bean.Config;
import core.app.data.manager.ConfigManager;

/**
 * The texts of the config, in the app's language.
 */
public class LanguageManager {

    public static final LanguageManager instance = new LanguageManager();

    public static LanguageManager getInstance() {
        return instance;
    }

    /**
     * Asks ConfigManager on every call and keeps nothing here, so it sees each reload.
     */
    public Config getLanguage() {
        return ConfigManager.getInstance().getConfig();
    }
}
