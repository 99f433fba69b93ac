/*
 * Shows a short toast through App.instance, so App.onCreate must have run first.
 */
package app.main.util;

import android.widget.Toast;

import com.community.struggle.princess.App;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }
}
