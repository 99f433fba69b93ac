/*
 * Static text helpers: parse turns config text into styled text, and copy puts text on the system
 * clipboard.
 */
package app.main.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

public class StringUtil {

    /**
     * The config's text, which may hold simple HTML, as styled text.
     */
    public static CharSequence parse(String text) {
        // Null or empty input returns an empty string without parsing.
        return TextUtils.isEmpty(text) ? "" : Html.fromHtml(text);
    }

    public static void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is used as both the clip's label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }
}
