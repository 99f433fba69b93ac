/*
 * Draws a grey track in the lower 40% of its height and fills it up to progress times width. An
 * 80px rounded bubble floats above the fill end and shows the rounded percent. setProgress moves
 * progress through a ValueAnimator that invalidates on each frame, and onDraw renders from that
 * field alone.
 */
package all.um.movie.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress bar with a bubble over its end that shows its percent.
 */
public class BubbleProgressView extends View {

    /**
     * Expected in 0..1; the bubble position is clamped, but the fill is drawn at width times
     * progress as is.
     */
    public float progress;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Animates from the current fraction to the given one over duration ms.
     */
    public void setProgress(float fraction, long duration) {
        // Starts from the current progress, so a call made mid-animation continues from wherever
        // the value had reached.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, fraction);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float barTop = getHeight() * 0.6f;
        // Keeps the 80px bubble inside the view. For width 400 and progress 0.02, x would be 8,
        // becomes 40, and the bubble spans 0..80.
        float x = Math.max(40, Math.min(width - 40, width * progress));
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, barTop, width, getHeight(), paint);
        paint.setColor(0xFFD84315);
        canvas.drawRect(0, barTop, width * progress, getHeight(), paint);
        canvas.drawRoundRect(x - 40, 0, x + 40, barTop - 4, 8, 8, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(barTop * 0.6f);
        // For example, progress 0.456 gives Math.round(45.6) = 46, shown as "46%".
        canvas.drawText(Math.round(progress * 100) + "%", x, barTop * 0.7f, paint);
    }
}
