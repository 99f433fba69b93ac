package com.community.struggle.princess;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import content.ContentServer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start command (see README): the host's part only. It runs the content server stand-in on the
 * data file -Ddata names, starts the launcher activity and prints what its screen shows.
 * Left out of the default test run.
 */
public class StartApp extends ServerTest {

    /**
     * This has the same name as ServerTest.startServer and hides it, so JUnit runs only this one
     * and port 18080 is bound only once.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // The data file comes from the -Ddata system property, with the tests' file as the
        // default.
        server = new ContentServer(18080, System.getProperty("data", "stubs/server/data.json"));
    }

    @Test
    public void printsTheScreen() throws Exception {
        MainActivity activity = start();
        // Waits until the movie load is done, so the list below is either filled or left empty.
        waitFor(() -> !activity.movieFragment.presenter.isLoading());
        System.out.println("tabs: " + ((TextView) activity.findViewById(R.id.tab_movie)).getText()
                + " | " + ((TextView) activity.findViewById(R.id.tab_photo)).getText());
        RecyclerView list = (RecyclerView) activity.movieFragment.findView(R.id.recycler_view);
        // Only the rows that are laid out are visited. Rows without an item_title, such as the ad
        // header, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_title);
            if (title != null) {
                System.out.println("movie: " + title.getText());
            }
        }
    }
}
