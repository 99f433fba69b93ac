/*
 * Creates and attaches the MoviePresenter before setContentView, because BaseActivity's
 * setContentView runs initData, which already asks the presenter for the unlock state. The intent
 * supplies id, title and cover. The asynchronous answer lands in showDeblocking, which plays at
 * once or opens ProgressPosition, and that dialog's finish listener plays later.
 */
package all.um.movie.widget;

import all.um.base.BaseActivity;
import all.um.bise.widget.TitleView;
import all.um.movie.bean.AnchorDetails;
import all.um.movie.bean.Deblocking;
import all.um.movie.bean.Movie;
import all.um.movie.dialog.ProgressPosition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.main.util.ImageLoader;

import com.community.struggle.princess.R;

import core.app.movie.presenter.MoviePresenter;
import core.app.movie.view.MovieView;
import core.app.util.NumberUtils;

import java.util.List;

/**
 * One movie: title and cover; until it is unlocked, ProgressPosition; then the video view.
 */
public class MovieDetailsActivity extends BaseActivity<MoviePresenter> implements MovieView {

    /**
     * Read from the intent in initData and passed to ProgressPosition as the unlock id.
     */
    public String movieId;

    public TitleView titleView;

    public VideoLoadingView videoLoadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MoviePresenter();
        presenter.attachView(this);
        setContentView(R.layout.activity_movie_details);
    }

    @Override
    public void initViews() {
        videoLoadingView = findViewById(R.id.video_loading);
        titleView = findViewById(R.id.title_view);
        titleView.setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        movieId = intent.getStringExtra("id");
        titleView.setTitle(intent.getStringExtra("title"));
        // An empty or missing cover leaves the image untouched, because ImageLoader returns right
        // after tagging.
        ImageLoader.getInstance().load(findViewById(R.id.movie_cover), intent.getStringExtra("cover"));
        presenter.loadDeblocking(movieId);
    }

    @Override
    public void showDeblocking(Deblocking deblocking) {
        // The reply arrives asynchronously; if the activity is finishing by then, no dialog is
        // opened on it.
        if (isFinishing()) {
            return;
        }
        // Progress "1" or above plays at once; for example, "0.5" opens ProgressPosition instead.
        if (NumberUtils.parseDouble(deblocking.getProgress(), 0d) >= 1) {
            playVideo();
            return;
        }
        // The last showProgress argument is true when look_num parses below 1, meaning it was
        // never asked for before.
        ProgressPosition.create(this).setUnlockId(movieId).setFinishListener(new ProgressPosition.OnFinishListener() {
            @Override
            public void onFinish() {
                playVideo();
            }
        }).showProgress(deblocking.getProgress(), deblocking.getCoin(), NumberUtils.parseInt(deblocking.getLook_num()) < 1);
    }

    /**
     * VideoLoadingView needs to be attached first; a posted runnable waits for that.
     */
    public void playVideo() {
        videoLoadingView.post(new Runnable() {
            @Override
            public void run() {
                videoLoadingView.showLoadingThenError();
            }
        });
    }

    @Override
    public void showAnchor(AnchorDetails anchorDetails) {
    }

    /**
     * MoviePresenter calls this at the start of each request; this screen shows nothing for it.
     */
    @Override
    public void showLoading(String error, String code) {
    }

    /**
     * Only MoviePresenter.loadMovieList calls this, and this activity never starts that load.
     */
    @Override
    public void showMovieList(List<Movie> movieList) {
    }
}
