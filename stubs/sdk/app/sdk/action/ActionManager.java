package app.sdk.action;

import android.content.Context;

import app.sdk.action.listener.ActionCallback;
import app.sdk.action.model.ActionResult;

/**
 * Stand-in for the action SDK (an ad shown before an action), which is not rebuilt here: every action succeeds.
 */
public class ActionManager {

    public static void start(Context context, String action, ActionCallback callback) {
        callback.onResult(new ActionResult(true));
    }
}
