package app.sdk.action.listener;

import app.sdk.action.model.ActionResult;

/**
 * Stand-in for the action SDK's callback.
 */
public interface ActionCallback {
    void onResult(ActionResult result);
}
