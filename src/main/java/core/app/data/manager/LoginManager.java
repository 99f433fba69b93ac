package core.app.data.manager;

import android.os.Handler;
import android.os.Looper;

import core.sdk.user.UserManager;

/**
 * Stands for the sign-in screen: after the delay the person signs in through the sign-in SDK.
 */
public class LoginManager {

    public static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void showLogin(long delay) {
        // The delay is in ms, and login runs on the main thread even when this is called from
        // another.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                UserManager.getInstance().login();
            }
        }, delay);
    }
}
