/*
 * Android screen measurements: the status bar height from the platform's own dimension resource,
 * plus dp-to-pixel conversion and screen width, both from the system display metrics rather than a
 * context's.
 */
package core.app.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    public static final ScreenUtils instance = new ScreenUtils();

    public static ScreenUtils getInstance() {
        return instance;
    }

    public int getStatusBarHeight(Context context) {
        // getIdentifier gives 0 when the platform has no such resource, so the height then falls
        // back to 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public int dpToPx(int dp) {
        // Rounds to the nearest pixel, so 10 dp at density 2.75 gives 27.5, which becomes 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
