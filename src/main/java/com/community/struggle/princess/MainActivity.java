/*
 * Adds both tab fragments to one container in a single transaction, with the photo tab hidden,
 * then switches tabs by hiding one and showing the other. The config request starts last and
 * answers later through ConfigManager.
 */
package com.community.struggle.princess;

import all.um.movie.fragment.MovieFragment;
import all.um.photo.fragment.PhotoFragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import core.app.data.manager.ConfigManager;

/**
 * The launcher: a movie tab and a photo tab; fetches the app's config at start.
 */
public class MainActivity extends Activity {

    public MovieFragment movieFragment = new MovieFragment(0);

    public PhotoFragment photoFragment = new PhotoFragment(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Adding both fragments up front means switching tabs never recreates a fragment.
        getFragmentManager().beginTransaction().add(R.id.container, movieFragment)
                .add(R.id.container, photoFragment).hide(photoFragment).commit();
        findViewById(R.id.tab_movie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(movieFragment, photoFragment);
            }
        });
        findViewById(R.id.tab_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(photoFragment, movieFragment);
            }
        });
        ConfigManager.getInstance().load();
    }

    public void showTab(Fragment fragment, Fragment other) {
        // Tapping the tab already shown still commits, hiding the hidden one and showing the
        // visible one again.
        getFragmentManager().beginTransaction().hide(other).show(fragment).commit();
    }
}
