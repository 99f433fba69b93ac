package core.sdk.ad.model;

/**
 * Stand-in for the ad SDK's result.
 */
public class AdResult {

    public boolean success;

    public AdResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
