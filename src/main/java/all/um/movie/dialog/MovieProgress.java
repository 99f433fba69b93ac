/*
 * A dialog that only fills its dialog_loading text view with the localized VIP loading message; it
 * sets no layout or listeners of its own.
 */
package all.um.movie.dialog;

import all.um.base.BaseDialog;

import android.widget.TextView;

import com.community.struggle.princess.R;

import core.app.util.LanguageManager;

public class MovieProgress extends BaseDialog {

    @Override
    public void initView() {
        TextView loading = findViewById(R.id.dialog_loading);
        loading.setText(LanguageManager.getInstance().getLanguage().getMovie_vip_loading());
    }

    protected MovieProgress() {
        super(null);
    }
}
