package all.um.base;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Base of the app's dialogs: a subclass sets its content view, then calls init().
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Call only after the content view is set, since initView() and initListeners() look up views.
     */
    public void init() {
        initWindow();
        initView();
        initListeners();
    }

    public void initWindow() {
        // Full window width, with the height of the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void initView() {
    }

    public void initListeners() {
    }
}
