/*
 * A detail page for one photo set, opened from PhotoFragment with the set's id, title, cover,
 * count and size as extras. The save button runs the PHOTO_SAVE action, and on success asks the
 * presenter for the download result for photoId. That result comes back in showPhotoPan. A null
 * result shows a toast and closes the page. Otherwise a PhotoSuccessDialog shows the info and
 * address, and the page closes when the dialog is dismissed. onCreate sets the layout and attaches
 * the presenter that these calls need.
 */
package all.um.photo.widget;

import all.um.base.BaseActivity;
import all.um.bise.widget.TitleView;
import all.um.photo.bean.Photo;
import all.um.photo.bean.PhotoPan;
import all.um.photo.dialog.PhotoSuccessDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.config.AppConstants;
import app.main.photo.contract.PhotoView;
import app.main.photo.presenter.PhotoPresenter;
import app.main.util.AppManager;
import app.main.util.ImageLoader;
import app.main.util.ToastUtil;
import app.sdk.action.ActionManager;
import app.sdk.action.listener.ActionCallback;
import app.sdk.action.model.ActionResult;

import com.community.struggle.princess.R;

import java.util.List;

public class PictureActivity extends BaseActivity<PhotoPresenter> implements PhotoView {
    /**
     * Taken from the "id" extra in initData and used for the download request.
     */
    public String photoId;

    @Override
    public void initViews() {
        ((TextView) this.findViewById(R.id.tv_pan_title)).setText(AppManager.getInstance().getTextConfig().getBox_pan_title());
        ((TitleView) this.findViewById(R.id.title_view)).setOnTitleClickListener(new TitleView.OnTitleClickListener() {
            @Override
            public void onBackClick(View view) {
                PictureActivity.this.onBackPressed();
            }
        });
    }


    @Override
    public void initData() {
        Intent intent = this.getIntent();
        String cover = intent.getStringExtra("cover");
        String title = intent.getStringExtra("title");
        // num and size are read as String extras, and a missing extra gives null.
        String num = intent.getStringExtra("num");
        String size = intent.getStringExtra("size");
        this.photoId = intent.getStringExtra("id");
        ((TextView) this.findViewById(R.id.task_titlw)).setText(title);
        ((TextView) this.findViewById(R.id.tv_num)).setText(String.format("%s张", num));
        ((TextView) this.findViewById(R.id.tv_size)).setText(size);
        ImageView coverView = this.findViewById(R.id.task_cover);
        ImageLoader.getInstance().load(coverView, cover);
        TextView saveButton = this.findViewById(R.id.btn_save);
        saveButton.setText(AppManager.getInstance().getTextConfig().getBox_pan_save());
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionManager.start(PictureActivity.this.getContext(), AppConstants.PHOTO_SAVE, new ActionCallback() {
                    @Override
                    public void onResult(ActionResult result) {
                        // The download is requested only if the action succeeded and the presenter
                        // has been created.
                        if (result.isSuccess() && PictureActivity.this.presenter != null) {
                            PictureActivity.this.presenter.requestPhotoPan(PictureActivity.this.photoId);
                        }

                    }
                });
            }
        });
    }

    @Override
    public void showPhotoPan(PhotoPan pan) {
        // Nothing is shown once the activity is finishing, so no dialog opens on a closing window.
        if (!this.isFinishing()) {
            if (pan == null) {
                // A null result is treated as done: the toast is shown and the page closes.
                ToastUtil.show(AppManager.getInstance().getTextConfig().getText_dec_success());
                this.finish();
            } else {
                try {
                    PhotoSuccessDialog dialog = new PhotoSuccessDialog(this);
                    dialog.showContent(pan.getDownload_info(), pan.getDownload_url());
                    // Dismissing the dialog, which only its close button can do, also closes this
                    // page.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            PictureActivity.this.finish();
                        }
                    });
                    dialog.show();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setTranslucentStatus(true);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_photo);
        // The presenter is created after the content view and attached so that its callbacks reach
        // this activity.
        this.presenter = new PhotoPresenter();
        this.presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading(String message, String tips) {
        // Only tips is shown in the progress dialog, and message is not used.
        this.showProgressLoading(tips);
    }

    public void complete(String message) {
        // Closes the progress dialog opened by showLoading and ignores message.
        this.closeProgressDialog();
    }

    @Override
    public void showPhotoList(List<Photo> list) {
    }

    public void showError(String message, int code, String detail) {
    }
}
