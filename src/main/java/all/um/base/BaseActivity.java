/*
 * A base activity whose setContentView override sets the layout, then calls initViews() and
 * initData() in that order, so a subclass finds its views before filling them. It also holds a
 * presenter slot of the subclass's chosen type and tracks one progress dialog through
 * showProgressLoading and closeProgressDialog.
 */
package all.um.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.WindowManager;

/**
 * Runs initViews() then initData() once the content view is set.
 */
public class BaseActivity<P> extends Activity {

    public P presenter;

    public ProgressDialog progressDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViews();
        initData();
    }

    public void initViews() {
    }

    public void initData() {
    }

    public Context getContext() {
        return this;
    }

    public void setTranslucentStatus(boolean on) {
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void showProgressLoading(String tips) {
        // Dismisses any dialog already open first, so the field never loses track of a dialog
        // still on screen.
        closeProgressDialog();
        progressDialog = ProgressDialog.show(this, null, tips);
    }

    public void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
