/*
 * Shows the movie list in a two-column grid, loaded by a MoviePresenter that reports back through
 * the MovieView callbacks. A load starts on pull-to-refresh, on the loading view's retry, when the
 * fragment becomes visible with an empty list, on a ConfigManager notification of "c", or at view
 * creation when index is 0. loadData skips any request while the presenter is already loading. A
 * result replaces the adapter data and, the first time, adds an ad header. Tapping a movie needs a
 * logged-in user, and marked movies go through the DeblockingResource dialog before
 * MovieDetailsActivity opens.
 */
package all.um.movie.fragment;

import all.cash.adv.widgets.ExpressAdView;
import all.um.base.BaseFragment;
import all.um.bise.widget.LoadingView;
import all.um.movie.adapter.MovieListAdapter;
import all.um.movie.bean.AnchorDetails;
import all.um.movie.bean.Deblocking;
import all.um.movie.bean.Movie;
import all.um.movie.dialog.DeblockingResource;
import all.um.movie.widget.MovieDetailsActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.community.struggle.princess.R;

import core.app.common.view.RoundOutlineProvider;
import core.app.data.manager.ConfigManager;
import core.app.data.manager.LoginManager;
import core.app.movie.presenter.MoviePresenter;
import core.app.movie.view.MovieView;
import core.app.util.LanguageManager;
import core.app.util.ScreenUtils;
import core.sdk.user.UserManager;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MovieFragment extends BaseFragment<MoviePresenter> implements
        MovieView, Observer {

    public SwipeRefreshLayout refreshLayout;

    public LoadingView loadingView;

    public MovieListAdapter adapter;

    public MovieFragment() {
    }

    /**
     * Only index 0 loads as soon as its view is created; see onViewCreated.
     */
    public MovieFragment(int index) {
        this.index = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movie;
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams =
                findView(R.id.fg_status_bar).getLayoutParams();
        // Sizes the status bar spacer to the device's status bar height.
        layoutParams.height = ScreenUtils.getInstance()
                .getStatusBarHeight(getContext());
        refreshLayout = (SwipeRefreshLayout) findView(R.id.swiper_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        RecyclerView recyclerView =
                (RecyclerView) findView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, LinearLayoutManager.VERTICAL,
                false));
        // The adapter starts with no data; showMovieList fills it later.
        adapter = new MovieListAdapter(null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A guest is sent to login instead, and the tap is otherwise dropped.
                if (!UserManager.getInstance().isLogin()) {
                    LoginManager.getInstance().showLogin(0L);
                    return;
                }
                // The movie is read from the clicked view's tag, not from the position; a view
                // without a Movie tag does nothing.
                if (view.getTag() != null && view.getTag() instanceof Movie) {
                    Movie item = (Movie) view.getTag();
                    // a mark ending in "1" shows the unlock dialog first
                    navigateToMovie(item, item.getMark() != null && item.getMark().endsWith("1"), false);
                }
            }
        });
        // The loading view is the adapter's empty view, shown while the list has no items; its
        // retry calls loadData.
        loadingView = new LoadingView(getContext());
        loadingView.showLoading();
        loadingView.setRefreshListener(new LoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        adapter.setEmptyView(loadingView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        if (presenter != null) {
            // Skipping while a load is running keeps the refresh, visibility and config triggers
            // from starting duplicate requests.
            if (!presenter.isLoading()) {
                presenter.loadMovieList();
            }
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (presenter != null) {
            if (!presenter.isLoading()) {
                if (adapter != null) {
                    // Only an empty list is loaded on becoming visible, so returning to a filled
                    // fragment does not refetch.
                    if (adapter.getData().size() == 0) {
                        loadData();
                    }
                }
            }
        }
    }

    public final void navigateToMovie(final Movie movie, boolean isVip, boolean isPay) {
        // When isVip is true the unlock dialog is shown first; confirming calls back here with
        // isVip false, which opens the details screen.
        if (isVip) {
            try {
                DeblockingResource dialog = DeblockingResource.create(getContext());
                dialog.setMessage(LanguageManager.getInstance().getLanguage().getMovie_today_remove());
                dialog.setConfirmListener(new DeblockingResource.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        navigateToMovie(movie, false, true);
                    }
                });
                dialog.show();
            } catch (Throwable e) {
                // If building or showing the dialog throws, the details screen is opened straight
                // away instead.
                e.printStackTrace();
   Intent intent = new Intent(getContext(), MovieDetailsActivity.class);
           intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           intent.putExtra("id", movie.getId());
           intent.putExtra("cover", movie.getImg());
           intent.putExtra("title", movie.getTitle());
           startActivity(intent);
            }
        } else {

                // Passes id, cover and title as extras under the same keys as the fallback path
                // above.
                Intent intent = new Intent(getContext(), MovieDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", movie.getId());
                intent.putExtra("cover", movie.getImg());
                intent.putExtra("title", movie.getTitle());
                startActivity(intent);
        }
    }

    @Override
    public void showAnchor(AnchorDetails anchorDetails) {

    }

    @Override
    public void showDeblocking(Deblocking deblocking) {

    }

    @Override
    public void showLoading(String error, String code) {
        if (loadingView != null) {
            if (adapter != null) {
                // The loading state is only shown over an empty list, so a reload leaves existing
                // items visible.
                if (adapter.getData().size() == 0) {
                    loadingView.showLoading();
                }
            }
        }
    }

    @Override
    public void showMovieList(List<Movie> movieList) {
        // Results that arrive after the view is gone are dropped, since the views below would no
        // longer be valid.
        if (isViewDestroyed()) {
            return;
        }
        if (refreshLayout != null) {
            // Stops the pull-to-refresh spinner started by a swipe.
            refreshLayout.setRefreshing(false);
        }
        if (loadingView != null) {
            loadingView.hide();
        }
        if (adapter != null) {
            // The new list replaces the old data rather than being appended.
            adapter.setNewInstance(movieList);
            // The header count check adds the ad header only once, on the first result; later
            // results keep it.
            if (adapter.getHeaderLayoutCount() == 0) {
                View adLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_ad_topon, null);
                ExpressAdView adView = adLayout.findViewById(R.id.express_ad);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adView.getLayoutParams();
                int padding = ScreenUtils.getInstance().dpToPx(4);
                layoutParams.setMargins(padding, 0, padding, 0);
                adView.setLayoutParams(layoutParams);
                adView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adView.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4)));
                }
                // The ad width is the screen width less 12 dp, e.g. 1080 px at 3x density gives
                // 1080 - 36 = 1044 px.
                adView.loadAd(ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(12));
                adapter.addHeaderView(adLayout);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and removed in onDestroy, so config updates reach update() while the
        // fragment exists.
        ConfigManager.getInstance().registerObserver(this);
        presenter = new MoviePresenter();
        presenter.attachView(this);
        // Other indexes wait for onVisible, which loads when their list is empty.
        if (index == 0) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshLayout != null) {
            // A spinner still showing when no load is running is turned off, so it does not stay
            // stuck after returning.
            if (refreshLayout.isRefreshing()) {
                if (presenter != null) {
                    if (!presenter.isLoading()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConfigManager.getInstance().unregisterObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg != null) {
            if (arg instanceof String) {
                // Only the string "c" triggers a reload; any other notification is ignored.
                if ("c".equals(arg)) {
                    loadData();
                }
            }
        }
    }
}
