/*
 * get runs on a cached thread pool, reads the whole response with read, parses it with Gson into
 * the given type, and posts the result or error text to the main thread, so callbacks may touch
 * views. read puts the resource's server URL in front of relative paths, which requires
 * App.instance to be set.
 */
package core.app.data;

import android.os.Handler;
import android.os.Looper;

import com.community.struggle.princess.App;
import com.community.struggle.princess.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks the app's content server (R.string.server_url) off the main thread and answers on it.
 */
public class Api {

    /**
     * Shared with ImageLoader; a cached pool creates threads as needed and reuses idle ones.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public interface Callback<T> {
        /**
         * error is null when the call succeeded.
         */
        void onResult(T data, String error);
    }

    public static <T> void get(final String path, final Type type, final Callback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                T data = null;
                String error = null;
                try {
                    // An empty body parses to null without an exception, so a callback can receive
                    // both null data and a null error.
                    data = new Gson().fromJson(new String(read(path), "UTF-8"), type);
                } catch (Exception e) {
                    // Any exception from the network, the decoding or Gson becomes this text, with
                    // data left null.
                    error = String.valueOf(e);
                }
                final T result = data;
                final String message = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result, message);
                    }
                });
            }
        });
    }

    /**
     * Reads a URL, or a path on the content server, whole.
     */
    public static byte[] read(String path) throws IOException {
        // Anything starting with "http" is used as a full URL; for example, "photos" becomes the
        // server URL followed directly by "photos", with no slash added.
        String url = path.startsWith("http") ? path : App.instance.getString(R.string.server_url) + path;
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until the stream reports its end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
