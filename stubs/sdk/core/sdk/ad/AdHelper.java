package core.sdk.ad;

import android.content.Context;

import core.sdk.ad.callback.AdCallback;
import core.sdk.ad.model.AdResult;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: a reward video counts as watched at once.
 */
public class AdHelper {

    public static void showRewardVideo(Context context, String code, AdCallback callback) {
        callback.onResult(new AdResult(true));
    }
}
