package app.main.data.manager;

import android.os.Handler;
import android.os.Looper;

import app.sdk.access.StatusManager;

/**
 * Stands for the access prompt: after the delay the person activates access, and DataManager tells "b".
 */
public class PromptManager {

    public static final PromptManager instance = new PromptManager();

    public static PromptManager getInstance() {
        return instance;
    }

    public void show(long delay) {
        // The delay is in ms. It runs on the main thread whatever thread calls show(), so
        // observers of "b" run there too.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                StatusManager.getInstance().setActive(true);
                DataManager.getInstance().post("b");
            }
        }, delay);
    }
}
