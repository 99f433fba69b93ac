/*
 * A loading panel for video playback that swaps to an error panel after a delay. Its three labels
 * take their text from the app's text config when the view is built. Tapping the error panel opens
 * the configured unlock page in WebActivity. showLoadingThenError resets the panel to the loading
 * state, queues the switch to the error state and wires the back button.
 */
package all.um.movie.widget;

import all.um.web.WebActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.main.data.manager.DataManager;
import app.main.util.AppManager;
import app.main.util.StringUtil;

import com.community.struggle.princess.R;

public class VideoLoadingView extends LinearLayout {

    public VideoLoadingView(Context context, AttributeSet attrs) {
        // Passes a defStyleAttr of 0, so no theme style attribute is applied.
        this(context, attrs, 0);
    }

    public VideoLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's children to it, so the
        // findViewById calls below can find them.
        View.inflate(context, R.layout.view_video_loading_view, this);
        ((TextView) this.findViewById(R.id.tv_error)).setText(StringUtil.parse(AppManager.getInstance().getTextConfig().getMovie_load_error()));
        ((TextView) this.findViewById(R.id.view_tv_ing)).setText(StringUtil.parse(AppManager.getInstance().getTextConfig().getMovie_load_ing()));
        ((TextView) this.findViewById(R.id.view_tv_error)).setText(StringUtil.parse(AppManager.getInstance().getTextConfig().getMovie_load_tips()));
        this.findViewById(R.id.view_error).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String unlockJump = DataManager.getInstance().getConfig().getUnlock_jump();
                // When the config has no unlock address, a tap on the error panel does nothing.
                if (TextUtils.isEmpty(unlockJump)) {
                    return;
                }

                Intent intent = new Intent(VideoLoadingView.this.getContext(), WebActivity.class);
                // The view's context is not known to be an Activity, and starting an activity from
                // any other context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The page to open is passed under the extra key "url".
                intent.putExtra("url", unlockJump);
                VideoLoadingView.this.getContext().startActivity(intent);
            }
        });
    }

    // Shows the loading state first and switches to the error state after five seconds.
    public void showLoadingThenError() {
        this.findViewById(R.id.view_error).setVisibility(View.GONE);
        this.findViewById(R.id.view_loading).setVisibility(View.VISIBLE);
        // The switch is posted on the view's own handler, so it runs on the UI thread once the
        // 5000 ms delay has passed.
        this.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                VideoLoadingView.this.findViewById(R.id.view_loading).setVisibility(View.GONE);
                VideoLoadingView.this.findViewById(R.id.view_error).setVisibility(View.VISIBLE);
            }
        }, 5000L);
        // The back button's listener is set again on every call. It resolves the host Activity
        // from the view's context and does nothing if none is found.
        this.findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = AppManager.getInstance().findActivity(VideoLoadingView.this.getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
    }
}
