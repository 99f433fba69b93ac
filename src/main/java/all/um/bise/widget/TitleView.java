/*
 * Builds a row in code: a back label followed by the title text. Back taps go to the single
 * OnTitleClickListener, which setOnTitleClickListener replaces.
 */
package all.um.bise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.community.struggle.princess.R;

/**
 * A title bar: a back button and a title.
 */
public class TitleView extends LinearLayout {

    public TextView titleText;

    public OnTitleClickListener listener;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The back label is kept only as a local; its click handler is the only link to it.
        TextView back = new TextView(context);
        back.setText(R.string.back);
        back.setPadding(24, 24, 24, 24);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, a tap does nothing; the view never finishes the activity
                // itself.
                if (listener != null) {
                    listener.onBackClick(view);
                }
            }
        });
        addView(back);
        // Added after the back label, so it follows it in the row's order.
        titleText = new TextView(context);
        titleText.setPadding(24, 24, 24, 24);
        addView(titleText);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    public interface OnTitleClickListener {
        void onBackClick(View view);
    }
}
