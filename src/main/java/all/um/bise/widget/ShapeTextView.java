package all.um.bise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text button; its shape and colour come from the layout.
 */
public class ShapeTextView extends TextView {

    /**
     * There is only the inflation constructor, so this view comes from a layout, not from code.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
