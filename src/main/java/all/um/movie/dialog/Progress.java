/*
 * A non-cancellable progress dialog that, when startAnimation is called, shows itself and animates
 * its bar linearly from 0 to a target over one second, then tells a ProgressListener that the
 * target was reached.
 */
package all.um.movie.dialog;

import all.um.base.BaseDialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.community.struggle.princess.R;

public class Progress extends BaseDialog {

    public ProgressBar progressBar;

    public ProgressListener listener;

    public Progress(Context context) {
        super(context);
        setContentView(R.layout.dialog_progress);
        init();
        // Neither back nor a touch outside closes it, so it stays open until code dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public static Progress create(Context context) {
        return new Progress(context);
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void startAnimation(final int targetProgress) {
        show();
        progressBar = findViewById(R.id.pb_progress);
        // A max of 100 makes targetProgress a percentage, e.g. 90 fills nine tenths of the bar.
        progressBar.setMax(100);
        long animatorTime = 1000;
        // the values are applied to the progress bar by the update listener below
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "number", 0, targetProgress);
        animator.setDuration(animatorTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                if (progressBar != null) {
                    progressBar.setProgress(value);
                }
                // Only a frame whose value equals the target notifies the listener; with a target
                // of 0 every frame matches, so it can be called more than once.
                if (value == targetProgress && listener != null) {
                    listener.onProgress(targetProgress);
                }
            }
        });
        animator.start();
    }

    @Override
    public void initView() {

    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

}
