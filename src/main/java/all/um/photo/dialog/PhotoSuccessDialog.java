/*
 * A modal dialog that shows download info for a photo set and lets the user copy the download
 * address. showContent fills in the message and stores the address. The submit button copies the
 * address to the clipboard and shows a toast. Only the close button dismisses the dialog.
 */
package all.um.photo.dialog;

import all.um.base.BaseDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.main.util.AppManager;
import app.main.util.StringUtil;
import app.main.util.ToastUtil;

import com.community.struggle.princess.R;

public class PhotoSuccessDialog extends BaseDialog {

    /**
     * Holds the url given to showContent. It stays null until showContent is called.
     */
    public String copyText;

    public PhotoSuccessDialog(Context context) {
        super(context);
        super.setContentView(R.layout.dialog_photo_deblock_success);
        init();
        // The back key and outside taps cannot close the dialog, so dialog_close is the only way
        // to dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_close:
                        PhotoSuccessDialog.this.dismiss();
                        return;
                    case R.id.dialog_submit:
                        // If copyText is empty, control falls through to default and nothing
                        // happens. After a copy the dialog stays open.
                        if (!TextUtils.isEmpty(PhotoSuccessDialog.this.copyText)) {
                            StringUtil.copy(PhotoSuccessDialog.this.getContext(), PhotoSuccessDialog.this.copyText);
                            ToastUtil.show(AppManager.getInstance().getTextConfig().getText_copy());
                            return;
                        }
                    default:
                }
            }
        };
        this.findViewById(R.id.dialog_close).setOnClickListener(listener);
        this.findViewById(R.id.dialog_submit).setOnClickListener(listener);
    }

    /**
     * Call this after construction and before show(). content is displayed, and url is only kept
     * for copying.
     */
    public void showContent(String content, String url) {
        copyText = url;
        ((TextView) this.findViewById(R.id.dialog_content)).setText(content);
    }
}
