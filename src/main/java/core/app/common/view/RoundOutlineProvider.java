package core.app.common.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * An outline with rounded corners of the given radius in px.
 */
public class RoundOutlineProvider extends ViewOutlineProvider {

    public float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The size is read when the outline is built; the view needs clipToOutline for its content
        // to be cut to it.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
