package com.community.struggle.princess;

import android.app.Application;

/**
 * Hands the application context to the parts that take none (ToastUtil, Api).
 */
public class App extends Application {

    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity starts; code that runs earlier, such as a content provider, sees
        // null.
        instance = this;
    }
}
