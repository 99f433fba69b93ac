/*
 * A centered confirmation dialog for unlocking a resource: the caller sets the message text and a
 * ConfirmListener through chained setters, then shows it. The close button only dismisses, while
 * the submit button dismisses and then notifies the listener, if one is set.
 */
package all.um.movie.dialog;

import all.um.base.BaseDialog;
import all.um.bise.widget.ShapeTextView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.community.struggle.princess.R;

import core.app.util.LanguageManager;

/**
 * 解锁资源
 */
public class DeblockingResource extends BaseDialog {

    public ConfirmListener confirmListener;

    public DeblockingResource(Context context) {
        super(context, R.style.CenterStyle2);
        // The layout is set before init() so that the view lookups that follow can find their
        // views.
        setContentView(R.layout.dialog_deblocking_resource);
        init();
    }

    public static DeblockingResource create(Context context) {
        return new DeblockingResource(context);
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ShapeTextView tv = findViewById(R.id.btn_submit);
        tv.getPaint().setFakeBoldText(true);
        tv.setText(LanguageManager.getInstance().getLanguage().getMovie_start_unlocker());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the callback, so the dialog closes even when no listener
                // is set.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    public DeblockingResource setMessage(String text) {
        // Looks the view up on every call; this works any time after construction, since the
        // constructor sets the layout.
        TextView tv = findViewById(R.id.tv_contemt);
        tv.setText(text);
        return this;
    }

    public DeblockingResource setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
