/*
 * Tags the view with the URL, reads the bytes with Api.read on Api's shared executor, decodes
 * them, and posts the bitmap to the view's thread. The tag check on delivery means only the URL
 * most recently requested for a view is displayed.
 */
package app.main.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import core.app.data.Api;

import java.io.IOException;

/**
 * Loads an image URL into an ImageView off the main thread.
 */
public class ImageLoader {

    public static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void load(final ImageView view, final String url) {
        // The tag is set even for an empty URL, so an older load still pending no longer matches
        // and is discarded.
        view.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Api.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = Api.read(url);
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            // a recycled view may wait for another image by now
                            if (url.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (IOException e) {
                    // A failed read leaves the view's current image as it was.
                    e.printStackTrace();
                }
            }
        });
    }
}
