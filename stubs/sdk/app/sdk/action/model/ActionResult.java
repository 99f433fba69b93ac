package app.sdk.action.model;

/**
 * Stand-in for the action SDK's result.
 */
public class ActionResult {

    public boolean success;

    public ActionResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
