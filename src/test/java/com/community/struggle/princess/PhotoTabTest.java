/*
 * Tests of the photo tab and the picture screen against the local server. One test checks that
 * repeated refreshes start only one load and that the ad banner is filled once. Another checks
 * that a tap first activates access and only the next tap opens the picture screen with the
 * photo's extras. Two more test saving: a photo with a pan entry shows a dialog that copies the
 * pan text and closes the screen. A photo without one toasts and closes at once, and a success
 * dialog with empty content ignores submit.
 */
package com.community.struggle.princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.um.photo.dialog.PhotoSuccessDialog;
import all.um.photo.fragment.PhotoFragment;
import all.um.photo.widget.PictureActivity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.photo.presenter.PhotoPresenter;
import app.sdk.access.StatusManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PhotoTabTest extends ServerTest {

    @Test
    public void photoListStartsOneLoadAtATimeAndLoadsTheBannerOnce() throws Exception {
        PhotoFragment fragment = start().photoFragment;
        final int[] loads = {0};
        // The presenter is replaced by one that counts load calls, and attachView is needed so its
        // results reach the fragment.
        fragment.presenter = new PhotoPresenter() {
            @Override
            public void load() {
                loads[0]++;
                super.load();
            }
        };
        fragment.presenter.attachView(fragment);
        // The second refresh comes while the first load is still running, so only one load starts.
        fragment.refreshData();
        fragment.refreshData();
        waitFor(() -> fragment.adapter.getData().size() == 2);
        assertEquals(1, loads[0]);
        assertEquals(1, fragment.adBanner.getChildCount());
        // After the banner is emptied, a further refresh leaves it empty, so the banner is filled
        // only by the first load.
        fragment.adBanner.removeAllViews();
        fragment.refreshData();
        waitFor(() -> !fragment.presenter.isLoading());
        assertEquals(0, fragment.adBanner.getChildCount());
        RecyclerView list = (RecyclerView) fragment.findView(R.id.recycler_view);
        // The photo list uses three columns, unlike the movie list's two.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tapAsksForAccessFirstThenOpensThePhotoScreen() throws Exception {
        // Access starts inactive, so the first tap only activates it and starts no activity.
        StatusManager.getInstance().active = false;
        MainActivity activity = start();
        activity.findViewById(R.id.tab_photo).performClick();
        waitFor(() -> activity.photoFragment.adapter.getData().size() == 2);
        RecyclerView list = (RecyclerView) activity.photoFragment.findView(R.id.recycler_view);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StatusManager.getInstance().isActive());
        assertNull(shadowOf(activity).getNextStartedActivity());
        item.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureActivity.class.getName(), intent.getComponent().getClassName());
        // All five extras are joined into one string so a single assertion checks them in order.
        assertEquals("p1 春日花园 cover.png 12MB 12", intent.getStringExtra("id") + " " + intent.getStringExtra("title") + " "
                + intent.getStringExtra("cover") + " " + intent.getStringExtra("size") + " " + intent.getStringExtra("num"));
    }

    @Test
    public void saveShowsThePanThatCopiesItsUrlAndClosingEndsTheScreen() throws Exception {
        loadConfig();
        // Extras come in key, value pairs, so here the screen gets id p1 and num 12.
        PictureActivity activity = open(PictureActivity.class, "id", "p1", "num", "12");
        // The count extra is shown with a suffix appended.
        assertEquals("12张", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        activity.findViewById(R.id.btn_save).performClick();
        assertTrue(activity.progressDialog.isShowing());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PhotoSuccessDialog);
        // The progress dialog field is cleared once the success dialog appears, not just
        // dismissed.
        assertNull(activity.progressDialog);
        PhotoSuccessDialog dialog = (PhotoSuccessDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_submit).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the pan value that the server's pan?id=p1 answer returns.
        assertEquals("pan.example/p1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.dialog_close).performClick();
        // Closing the dialog finishes the screen, which may happen after a posted step, hence the
        // wait.
        waitFor(activity::isFinishing);
    }

    @Test
    public void photoWithoutPanToastsAndCloses() throws Exception {
        loadConfig();
        // p2 has no pan entry, so saving toasts and finishes without the success dialog.
        PictureActivity activity = open(PictureActivity.class, "id", "p2");
        activity.findViewById(R.id.btn_save).performClick();
        waitFor(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        PhotoSuccessDialog dialog = new PhotoSuccessDialog(activity);
        // With empty content, the submit below copies nothing, leaves the dialog open and adds no
        // toast, so the count stays at the one from saving.
        dialog.showContent("info", "");
        dialog.show();
        dialog.findViewById(R.id.dialog_submit).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
