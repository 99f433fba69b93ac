/*
 * Base for the Robolectric test classes: it starts one content server on localhost port 18080 from
 * the data file before a class's tests and stops it after them. It also gives helpers to poll for
 * the app's asynchronous results, reload the config, and start activities with string extras.
 */
package com.community.struggle.princess;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import content.ContentServer;

import core.app.data.bean.Config;
import core.app.data.manager.ConfigManager;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the content server stand-in for a test class and waits for the app's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    public static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ContentServer(18080, "stubs/server/data.json");
    }

    @AfterClass
    public static void stopServer() {
        server.server.stop(0);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep each, about five seconds of real time. After
        // each sleep it drains the main looper, so results posted from network threads are
        // delivered.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the condition never held within the limit, the test fails here.
        assertTrue(condition.getAsBoolean());
    }

    public static void loadConfig() throws InterruptedException {
        // A fresh Config first, so the wait cannot be satisfied by a value an earlier test loaded.
        ConfigManager.getInstance().config = new Config();
        ConfigManager.getInstance().load();
        // unlock_jump being set is taken as the sign that the load finished.
        waitFor(() -> ConfigManager.getInstance().getConfig().getUnlock_jump() != null);
    }

    public static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras must come as key, value pairs, and an odd count fails on the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
