/*
 * Shows how far a free unlock has progressed and lets the user raise it by watching a reward
 * video. A successful ad asks the MoviePresenter to load deblocking data for unlockId, which is
 * set through setUnlockId. Results come back through the MovieView callbacks: showLoading runs a
 * separate Progress dialog, and showDeblocking closes it and passes the new progress to
 * updateProgress. Progress arrives as a fraction string, and reaching 1 (or 100 after rounding)
 * shows a success toast, closes the dialog and fires the OnFinishListener.
 */
package all.um.movie.dialog;

import all.um.base.BaseDialog;
import all.um.movie.bean.AnchorDetails;
import all.um.movie.bean.Deblocking;
import all.um.movie.bean.Movie;
import all.um.movie.widget.BubbleProgressView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.community.struggle.princess.R;

import core.app.common.AdCodes;
import core.app.data.manager.ConfigManager;
import core.app.movie.presenter.MoviePresenter;
import core.app.movie.view.MovieView;
import core.app.util.LanguageManager;
import core.app.util.NumberUtils;
import core.sdk.ad.AdHelper;
import core.sdk.ad.callback.AdCallback;
import core.sdk.ad.model.AdResult;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class ProgressPosition extends BaseDialog implements MovieView {

    public MoviePresenter presenter;

    public OnFinishListener finishListener;

    public Progress loadingDialog;

    public BubbleProgressView bubbleProgress;
    public TextView progressText, surplusText,coinText;

    public String unlockId;

    public ProgressPosition(Context context) {
        super(context, 0);
        setContentView(R.layout.dialog_progress_position);
        init();
    }

    public static ProgressPosition create(Context context) {
        return new ProgressPosition(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Closing this dialog also closes and drops the loading dialog, so no Progress outlives
        // it; a later showLoading creates a new one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void initView() {
        ((TextView)findViewById(R.id.dialog_title)).setText(LanguageManager.getInstance().getLanguage().getMovie_unlocker_free());
        ((TextView)findViewById(R.id.btn_submit)).setText(LanguageManager.getInstance().getLanguage().getMovie_unlocker_continue());
        setCanceledOnTouchOutside(false);
        // Each dialog owns its own presenter, attached here so load results come back to this
        // view.
        presenter = new MoviePresenter();
        presenter.attachView(this);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdHelper.showRewardVideo(getContext(), AdCodes.MOVIE_UNLOCK, new AdCallback() {
                    @Override
                    public void onResult(AdResult data) {
                        // Nothing is requested when the ad did not succeed, so the progress stays
                        // as it was.
                        if (data.isSuccess()) {
                            //请求刷新进度条
                            if (presenter != null) {
                                presenter.loadDeblocking(unlockId);
                            }
                        }
                    }
                });
            }
        });
    }

    public ProgressPosition setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    public ProgressPosition setUnlockId(String id) {
        unlockId = id;
        return this;
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void showProgress(String progress, String coin,boolean isFirst) {
        // The dialog is shown before updating, so an empty or complete progress opens it and at
        // once closes it.
        show();
        updateProgress(progress,coin,isFirst);
    }

    public final void updateProgress(String progress, String coin,boolean isFirst) {
        // An empty progress closes the dialog without calling the finish listener.
        if (TextUtils.isEmpty(progress)) {
            dismiss();
            return;
        }
        // parseDouble falls back to 0 here, so an unparseable value does not count as finished at
        // this check.
        double currentFloat = NumberUtils.parseDouble(progress, 0d);
        if (currentFloat >= 1) {
            Toast.makeText(getContext(), LanguageManager.getInstance().getLanguage().getMovie_locker_success(), Toast.LENGTH_SHORT).show();
            dismiss();
            if (finishListener != null) {
                finishListener.onFinish();
            }
            return;
        }
        if (bubbleProgress == null) {
            bubbleProgress = findViewById(R.id.pb_progress);
        }
        if (progressText == null) {
            progressText = findViewById(R.id.tv_progress);
        }
        if(surplusText == null){
            surplusText = findViewById(R.id.surplus_progress);
        }
        if(coinText == null){
            coinText = findViewById(R.id.coin_progress);
        }
        // The fraction becomes a percentage rounded half-up to two places: "0.4567" gives 45.67,
        // shown as 45.67% with 54.33 left.
        float aFloatProgress = Float.valueOf(progress.trim());
        float realProgress = aFloatProgress * 100;
        float finalProgress = new BigDecimal(realProgress).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        // Rounding can reach 100 while the fraction is still below 1, e.g. "0.99999" gives 99.999,
        // rounded to 100.00, which also counts as finished.
        if(finalProgress >= 100){
            Toast.makeText(getContext(), LanguageManager.getInstance().getLanguage().getMovie_locker_success(), Toast.LENGTH_SHORT).show();
            dismiss();
            if (finishListener != null) {
                finishListener.onFinish();
            }
            return;
        }
        float surplus = 100 - finalProgress;
        String formatSurplus = new DecimalFormat("#.00").format(surplus);
        // "#.00" drops the leading zero below 1, so 0.5 left formats as ".50" and is shown as
        // "0.50".
        if (formatSurplus.startsWith(".")) {
            formatSurplus = "0" + formatSurplus;
        }
        progressText.setText(finalProgress + "%");
        surplusText.setText(LanguageManager.getInstance().getLanguage().getText_jin()+ formatSurplus + "%," + "，" + LanguageManager.getInstance().getLanguage().getMovie_progress_tips());
        // The coin gain is hidden when isFirst, which showDeblocking sets when look_num parses
        // below 1.
        coinText.setVisibility(isFirst?View.GONE:View.VISIBLE);
        coinText.setText("+" + coin + "%");
        // The config value is in seconds, with a default of 1: "1.5" gives 1500 ms.
        long animatorTime =
                (long) (NumberUtils.parseDouble(ConfigManager.getInstance().getConfig().getProgress_finish(), 1d) * 1000);
        // The bubble view gets the raw fraction, not the percentage.
        bubbleProgress.setProgress(aFloatProgress,animatorTime);
    }

    @Override
    public void showAnchor(AnchorDetails anchorDetails) {

    }

    @Override
    public void showDeblocking(Deblocking deblocking) {
        // The loading dialog is only dismissed, not cleared, so the next showLoading reuses the
        // same instance.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        updateProgress(deblocking.getProgress(), deblocking.getCoin(),NumberUtils.parseInt(deblocking.getLook_num()) < 1);
    }

    @Override
    public void showLoading(String error, String code) {
        // Created once and reused; each call restarts its animation toward 90 percent.
        if (loadingDialog == null) {
            loadingDialog = Progress.create(getContext());
        }
        loadingDialog.startAnimation(90);
    }

    @Override
    public void showMovieList(List<Movie> movieList) {

    }

    public interface OnFinishListener {
        void onFinish();
    }

}
