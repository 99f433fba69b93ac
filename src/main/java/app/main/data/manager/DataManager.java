package app.main.data.manager;

import core.app.data.bean.Config;
import core.app.data.manager.ConfigManager;

import java.util.Observable;
import java.util.Observer;

/**
 * The photo side's view of the config; tells its observers "d" when the config arrives and "b"
 * when the access status changes.
 */
public class DataManager extends Observable {

    public static final DataManager instance = new DataManager();

    public static DataManager getInstance() {
        return instance;
    }

    /**
     * The live object is replaced whenever a new config arrives, so read it each time rather than
     * keeping it.
     */
    public Config getConfig() {
        return ConfigManager.getInstance().getConfig();
    }

    public void removeObserver(Observer observer) {
        deleteObserver(observer);
    }

    /**
     * setChanged() comes first because Observable skips notifyObservers otherwise. Observers run
     * on the caller's thread.
     */
    public void post(String event) {
        setChanged();
        notifyObservers(event);
    }
}
