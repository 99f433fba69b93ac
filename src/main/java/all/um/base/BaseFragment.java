/*
 * A base fragment that keeps its inflated view in rootView from onCreateView until onDestroyView
 * clears it. findView and the validity checks depend on that window.
 */
package all.um.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getLayoutId() and calls initView(); calls onVisible() when a hidden fragment is shown.
 * Each of the paired names (initView/initViews, loadData/refreshData, onVisible/loadIfEmpty,
 * isViewDestroyed/isInvalid) reaches a subclass's override of the other.
 */
public abstract class BaseFragment<P> extends Fragment {

    public P presenter;

    public int index;

    public int pageType;

    public View rootView;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView makes isViewDestroyed() true, so late async results can check it
        // before touching views.
        rootView = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the shown transition triggers a hook; hiding does nothing here.
        if (!hidden) {
            onVisible();
        }
    }

    public View findView(int id) {
        // Throws NullPointerException before onCreateView or after onDestroyView, because rootView
        // is then null.
        return rootView.findViewById(id);
    }

    public void initView() {
        initViews();
    }

    public void initViews() {
    }

    public void loadData() {
        refreshData();
    }

    public void refreshData() {
    }

    public void onVisible() {
        loadIfEmpty();
    }

    public void loadIfEmpty() {
    }

    public boolean isViewDestroyed() {
        // Also true while the fragment is detached from its activity, even if the view still
        // exists.
        return rootView == null || getActivity() == null;
    }

    public boolean isInvalid() {
        return isViewDestroyed();
    }
}
