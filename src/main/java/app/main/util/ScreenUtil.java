package app.main.util;

import core.app.util.ScreenUtils;

/**
 * The photo side's name for ScreenUtils.
 */
public class ScreenUtil {

    /**
     * Returns the shared ScreenUtils, not a separate instance.
     */
    public static ScreenUtils getInstance() {
        return ScreenUtils.getInstance();
    }
}
