package core.sdk.ad.callback;

import core.sdk.ad.model.AdResult;

/**
 * Stand-in for the ad SDK's callback.
 */
public interface AdCallback {
    void onResult(AdResult data);
}
