package all.cash.adv.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's express ad view: loading puts a plain "AD" placeholder in it, from no network.
 */
public class ExpressAdView extends FrameLayout {

    public ExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd() {
        loadAd(getWidth());
    }

    public void loadAd(int width) {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("AD");
        placeholder.setPadding(24, 24, 24, 24);
        addView(placeholder);
    }
}
