/*
 * A singleton holding the latest Config, replaced only on a successful load. After each
 * replacement, on the main thread, observers registered here get "c" and DataManager's observers
 * get "d".
 */
package core.app.data.manager;

import app.main.data.manager.DataManager;

import core.app.data.Api;
import core.app.data.bean.Config;

import java.util.Observable;
import java.util.Observer;

/**
 * Holds the app's config; when it arrives it tells its observers "c" and DataManager's "d".
 */
public class ConfigManager extends Observable {

    public static final ConfigManager instance = new ConfigManager();

    /**
     * Starts as an empty Config, and load assigns only non-null data, so getConfig never returns
     * null.
     */
    public Config config = new Config();

    public static ConfigManager getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public void registerObserver(Observer observer) {
        addObserver(observer);
    }

    public void unregisterObserver(Observer observer) {
        deleteObserver(observer);
    }

    public void load() {
        Api.get("config", Config.class, new Api.Callback<Config>() {
            @Override
            public void onResult(Config data, String error) {
                // A failed or empty response keeps the old config and notifies no one.
                if (data != null) {
                    config = data;
                    // Without setChanged, notifyObservers would do nothing.
                    setChanged();
                    notifyObservers("c");
                    DataManager.getInstance().post("d");
                }
            }
        });
    }
}
