/*
 * Shows photo sets in a three-column grid, with pull-to-refresh and a LoadingView as the adapter's
 * empty view. onViewCreated registers the fragment with DataManager, creates and attaches a
 * PhotoPresenter, and loads right away only when pageType is 0. Otherwise loadIfEmpty starts the
 * first load. The presenter reports back through showLoading and showPhotoList. showPhotoList ends
 * the refresh, replaces the list and loads the banner ad the first time. Tapping a cell first
 * checks StatusManager, then runs the PHOTO_OPEN action, and on success opens PictureActivity with
 * the photo's fields.
 */
package all.um.photo.fragment;

import all.cash.adv.widgets.ExpressAdView;
import all.um.base.BaseFragment;
import all.um.bise.widget.LoadingView;
import all.um.photo.adapter.PhotoListAdapter;
import all.um.photo.bean.Photo;
import all.um.photo.bean.PhotoPan;
import all.um.photo.widget.PictureActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.config.AppConstants;
import app.main.data.manager.DataManager;
import app.main.data.manager.PromptManager;
import app.main.photo.contract.PhotoView;
import app.main.photo.presenter.PhotoPresenter;
import app.main.util.ScreenUtil;
import app.sdk.access.StatusManager;
import app.sdk.action.ActionManager;
import app.sdk.action.listener.ActionCallback;
import app.sdk.action.model.ActionResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.community.struggle.princess.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class PhotoFragment extends BaseFragment<PhotoPresenter> implements PhotoView, Observer {
    public LoadingView loadingView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The banner is looked up lazily in showPhotoList, so loadAd runs only for the first list
     * delivered.
     */
    public ExpressAdView adBanner;
    public PhotoListAdapter adapter;

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public PhotoFragment() {
    }

    /**
     * onViewCreated reads pageType: 0 loads immediately, and any other value waits for
     * loadIfEmpty.
     */
    public PhotoFragment(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    public void initViews() {
        View statusBar = findView(R.id.fg_status_bar);
        ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
        // Changes the placeholder's existing params in place, so the spacer matches the device's
        // real status bar height.
        lp.height = ScreenUtil.getInstance().getStatusBarHeight(getContext());
        this.swipeRefresh = (SwipeRefreshLayout) findView(R.id.swiper_refresh);
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                PhotoFragment.this.refreshData();
            }
        });
        RecyclerView recyclerView = (RecyclerView) this.findView(R.id.recycler_view);
        // Three columns, vertical, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3, RecyclerView.VERTICAL, false));
        // The adapter starts with no data. The list arrives later through setNewInstance.
        this.adapter = new PhotoListAdapter(null);
        this.adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> itemAdapter, View view, int position) {
                // When StatusManager is not active, a prompt is shown instead and nothing opens.
                if (!StatusManager.getInstance().isActive()) {
                    PromptManager.getInstance().show(0L);
                } else if (view.getTag() != null && view.getTag() instanceof Photo) {
                    Photo photo = (Photo) view.getTag();
                    PhotoFragment.this.openPhotoDetail(photo, true);
                }
            }
        });
        // Shown as the empty view while the list has no items. Its refresh callback retries the
        // same load as pull-to-refresh.
        this.loadingView = new LoadingView(this.getContext());
        this.loadingView.showLoading();
        this.loadingView.setRefreshListener(new LoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                PhotoFragment.this.refreshData();
            }
        });
        this.adapter.setEmptyView(this.loadingView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void showLoading(String message, String tips) {
        // The spinner appears only while the grid is empty, so a reload never covers data already
        // on screen.
        if (this.loadingView != null && this.adapter != null && this.adapter.getData().size() == 0) {
            this.loadingView.showLoading();
        }

    }

    @Override
    public void showPhotoList(List<Photo> list) {
        // When isInvalid() is true, the result is dropped and the views are left alone.
        if (!this.isInvalid()) {
            if (this.swipeRefresh != null) {
                this.swipeRefresh.setRefreshing(false);
            }

            if (this.loadingView != null) {
                this.loadingView.hideLoading();
            }

            if (this.adapter != null) {
                // Replaces the whole list. Later adapter.getData().size() checks rely on this to
                // tell whether anything is shown.
                this.adapter.setNewInstance(list);
                if (this.adBanner == null) {
                    this.adBanner = (ExpressAdView) this.findView(R.id.ad_banner);
                    this.adBanner.loadAd();
                }
            }

        }
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Skipped while the presenter is already loading, so a pull and a retry cannot start two
        // loads at once.
        if (this.presenter != null && !this.presenter.isLoading()) {
            this.presenter.load();
        }

    }

    @Override
    public void loadIfEmpty() {
        super.loadIfEmpty();
        // Loads only when nothing is shown and no load is running, for example when the page is
        // first made visible with a nonzero pageType.
        if (this.presenter != null && !this.presenter.isLoading() && this.adapter != null && this.adapter.getData().size() == 0) {
            this.refreshData();
        }

    }

    // With unlockFirst set, the action has to succeed before the detail page opens.
    public final void openPhotoDetail(final Photo photo, boolean unlockFirst) {
        // On a successful action this method calls itself with unlockFirst false, which takes the
        // else branch. A failed result leaves the user on the grid.
        if (unlockFirst) {
            ActionManager.start(this.getContext(), AppConstants.PHOTO_OPEN, new ActionCallback() {
                @Override
                public void onResult(ActionResult result) {
                    if (result.isSuccess()) {
                        PhotoFragment.this.openPhotoDetail(photo, false);
                    }

                }
            });
        } else {
            Intent intent = new Intent(this.getContext(), PictureActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // These extra keys match the ones PictureActivity reads in initData.
            intent.putExtra("id", photo.getId());
            intent.putExtra("title", photo.getTitle());
            intent.putExtra("cover", photo.getImg());
            intent.putExtra("size", photo.getSize());
            intent.putExtra("num", photo.getCount());
            this.startActivity(intent);
        }
    }

    @Override
    public void showPhotoPan(PhotoPan pan) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addObserver call made in onViewCreated.
        DataManager.getInstance().removeObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a refresh indicator left spinning, but only when no load is still running.
        if (this.swipeRefresh != null && this.swipeRefresh.isRefreshing()) {
            if (this.presenter != null && !this.presenter.isLoading()) {
                this.swipeRefresh.setRefreshing(false);
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DataManager.getInstance().addObserver(this);
        this.presenter = new PhotoPresenter();
        this.presenter.attachView(this);
        if (this.pageType == 0) {
            this.refreshData();
        }

    }

    @Override
    public void update(Observable observable, Object arg) {
        if (arg != null && arg instanceof String) {
            String event = (String) arg;
            // Only events "b" and "d" cause a full rebind of the visible cells. Other values and
            // non-string arguments are ignored.
            if ("b".equals(event) || "d".equals(event)) {
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                }

            }
        }
    }
}
