/*
 * Builds both children in code and stacks them centred in the frame. showLoading and hide switch
 * which of the two is visible. A tap on the text goes to the registered RefreshListener, if one is
 * set.
 */
package all.um.bise.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.community.struggle.princess.R;

/**
 * A list's empty view: a spinner while loading, else a text that calls its RefreshListener when tapped.
 */
public class LoadingView extends FrameLayout {

    public ProgressBar progressBar;

    public TextView retryText;

    /**
     * Null until setRefreshListener is called; taps are ignored while it is null.
     */
    public RefreshListener refreshListener;

    public LoadingView(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        retryText = new TextView(context);
        retryText.setText(R.string.retry);
        // The padding is in pixels and enlarges the tap area around the text.
        retryText.setPadding(48, 48, 48, 48);
        retryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
        // Both children share the centre and overlap, so visibility alone decides which one is
        // seen.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(retryText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Until showLoading or hide is first called, both children are visible, since neither starts
     * as GONE.
     */
    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        retryText.setVisibility(GONE);
    }

    public void hide() {
        // Hiding the spinner reveals the retry text rather than hiding both.
        progressBar.setVisibility(GONE);
        retryText.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        hide();
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
