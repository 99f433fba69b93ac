/*
 * Robolectric tests of the movie detail screen against the local content server that ServerTest
 * starts. The first test opens movie m2 and drives its unlock dialog through two submits. It
 * checks the dialog's progress, coin and bubble views between the submits, then the success toast,
 * and shows that an empty progress keeps the dialog hidden. The second test opens m1 and checks
 * that the loading view gives way to the error view after five seconds. Clicking the error view
 * opens a web page on the unlock URL, and the back button ends the screen.
 */
package com.community.struggle.princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.um.movie.dialog.ProgressPosition;
import all.um.movie.widget.MovieDetailsActivity;
import all.um.web.WebActivity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MovieScreenTest extends ServerTest {

    @Test
    public void lockedMovieUnlocksStepByStepThenStartsTheVideo() throws Exception {
        // The config is loaded first because the dialog's texts and the unlock URL come from it.
        loadConfig();
        MovieDetailsActivity activity = open(MovieDetailsActivity.class, "id", "m2");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressPosition);
        ProgressPosition dialog = (ProgressPosition) ShadowDialog.getLatestDialog();
        // The server's first deblocking request for m2 counts no earlier looks, so it reports the
        // movie's start progress unchanged.
        assertEquals("0.0%", dialog.progressText.getText().toString());
        assertEquals(View.GONE, dialog.coinText.getVisibility());
        dialog.findViewById(R.id.btn_submit).performClick();
        assertTrue(dialog.loadingDialog.isShowing());
        // The submit triggers another deblocking request, which counts one earlier look and so
        // adds one step to the start progress.
        waitFor(() -> "50.0%".equals(dialog.progressText.getText().toString()));
        assertFalse(dialog.loadingDialog.isShowing());
        assertEquals("+50%", dialog.coinText.getText().toString());
        assertEquals(View.VISIBLE, dialog.coinText.getVisibility());
        assertEquals("仅剩50.00%,，看完视频即可解锁", dialog.surplusText.getText().toString());
        // One second of main-looper time lets the bubble and progress-bar animations reach their
        // end values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0.5f, dialog.bubbleProgress.progress, 0.001f);
        assertEquals(90, dialog.loadingDialog.progressBar.getProgress());
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_error).getVisibility());
        // A dialog given an empty progress text must stay hidden even when asked to show.
        ProgressPosition empty = ProgressPosition.create(activity);
        empty.showProgress("", "0", true);
        assertFalse(empty.isShowing());
    }

    @Test
    public void unlockedMovieFailsOverToTheUnlockPageAndBackCloses() throws Exception {
        loadConfig();
        MovieDetailsActivity activity = open(MovieDetailsActivity.class, "id", "m1");
        // The load has finished here, but the loading view only hides after five seconds of looper
        // time.
        waitFor(() -> !activity.presenter.isLoading());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_loading).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.findViewById(R.id.view_loading).getVisibility());
        activity.findViewById(R.id.view_error).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The extra must match the config's unlock_jump, which loadConfig waited for.
        assertEquals("http://localhost:18080/unlock", intent.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is the first child of the content frame, so its last loaded URL shows what
        // the page opened.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost:18080/unlock", shadowOf(page).getLastLoadedUrl());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
