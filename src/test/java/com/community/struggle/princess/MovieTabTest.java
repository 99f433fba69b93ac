/*
 * Tests of the movie tab in MainActivity against the local server. They cover the first movie list
 * load and the config fetch at start, and the photo tab, which loads only once it is shown. They
 * also cover a retry after a failed load, a reload when the config reloads, and the sign-in and
 * unlock steps a tap on a movie goes through before the detail screen opens. ConfigManager and
 * UserManager are process-wide singletons, so each test sets the state it needs first.
 */
package com.community.struggle.princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import all.um.movie.bean.Movie;
import all.um.movie.dialog.DeblockingResource;
import all.um.movie.fragment.MovieFragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import content.ContentServer;

import core.app.data.bean.Config;
import core.app.data.manager.ConfigManager;
import core.sdk.user.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MovieTabTest extends ServerTest {

    @Test
    public void startShowsMovieTabFetchesConfigAndLoadsPhotoTabWhenShown() throws Exception {
        // An empty config clears whatever an earlier test loaded, so the wait below proves that
        // start fetched the config itself.
        ConfigManager.getInstance().config = new Config();
        MainActivity activity = start();
        waitFor(() -> activity.movieFragment.adapter.getData().size() == 3);
        waitFor(() -> "保存".equals(ConfigManager.getInstance().getConfig().getBox_pan_save()));
        // The photo fragment exists but stays hidden and empty until its tab is clicked.
        assertTrue(activity.photoFragment.isHidden());
        assertEquals(0, activity.photoFragment.adapter.getData().size());
        activity.findViewById(R.id.tab_photo).performClick();
        waitFor(() -> activity.photoFragment.adapter.getData().size() == 2);
    }

    @Test
    public void movieListRetriesAfterFailedLoadReloadsOnConfigAndAddsOneAdHeader() throws Exception {
        // Stopping the class's server makes the first movie load fail, which shows the retry text.
        server.server.stop(0);
        MovieFragment fragment = start().movieFragment;
        waitFor(() -> !fragment.presenter.isLoading());
        assertEquals(View.VISIBLE, fragment.loadingView.retryText.getVisibility());
        // A new server on the same port replaces the static field, so @AfterClass stops this one
        // instead.
        server = new ContentServer(18080, "stubs/server/data.json");
        fragment.loadingView.retryText.performClick();
        waitFor(() -> fragment.adapter.getData().size() == 3);
        // Clearing the list and then reloading the config shows that a config load refills the
        // movie list.
        fragment.adapter.setNewInstance(null);
        ConfigManager.getInstance().load();
        waitFor(() -> fragment.adapter.getData().size() == 3);
        RecyclerView list = (RecyclerView) fragment.findView(R.id.recycler_view);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The list uses two columns and holds exactly one ad header, even after two loads.
        assertEquals(1, fragment.adapter.getHeaderLayoutCount());
    }

    @Test
    public void tapSignsInFirstThenUnlockDialogThenMovieScreen() throws Exception {
        // Signed out, so the first tap below only signs in and opens nothing.
        UserManager.getInstance().login = false;
        loadConfig();
        MainActivity activity = start();
        waitFor(() -> activity.movieFragment.adapter.getData().size() == 3);
        RecyclerView list = (RecyclerView) activity.movieFragment.findView(R.id.recycler_view);
        View locked = list.findViewHolderForAdapterPosition(2).itemView;
        locked.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserManager.getInstance().isLogin());
        assertNull(shadowOf(activity).getNextStartedActivity());
        locked.performClick();
        // The second tap, now signed in, shows the unlock dialog instead of opening the movie.
        DeblockingResource dialog = (DeblockingResource) ShadowDialog.getLatestDialog();
        assertEquals("今日可免费解锁该影片", ((TextView) dialog.findViewById(R.id.tv_contemt)).getText().toString());
        dialog.findViewById(R.id.btn_submit).performClick();
        // Submitting the dialog opens the detail screen with the movie's id, title and cover as
        // extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("m2 雨夜来客 cover.png", intent.getStringExtra("id") + " " + intent.getStringExtra("title") + " " + intent.getStringExtra("cover"));
        // This item holds m1. With its mark set to an empty string and then to null, a tap still
        // opens the movie directly, without the dialog.
        View plain = list.findViewHolderForAdapterPosition(1).itemView;
        ((Movie) plain.getTag()).mark = "";
        plain.performClick();
        assertEquals("m1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        ((Movie) plain.getTag()).mark = null;
        plain.performClick();
        assertEquals("m1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }
}
