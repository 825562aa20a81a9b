package com.welsano.player.activities;

import com.welsano.player.api.StreamCatalog;
import com.welsano.player.model.Category;

import java.util.List;

class SplashPostRunnable implements Runnable {

    // Store needed data through constructor
    final SplashScreen screen;
    /**
     * Only the live categories of this catalog are used.
     */
    final StreamCatalog data;

    // Constructor, store the activity
    // and the catalog
    SplashPostRunnable(
            SplashScreen screen,
            StreamCatalog data
    ) {
        this.screen = screen;
        this.data = data;
    }

    @Override
    public void run() {
        // Store packages in variable
        List<Category> packages = data.getLiveCategories();
        // Runs on whatever thread posted this runnable.
        screen.loadLiveCategories(packages);
        screen.loadMovieCategories(data.getLiveStreams());
    }
}
