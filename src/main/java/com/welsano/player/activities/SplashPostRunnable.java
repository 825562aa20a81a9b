/*
 * Runnable that passes a loaded catalog's live categories and then its live streams to the splash
 * screen. It captures the screen and the catalog so it can be posted and run later.
 */
package com.welsano.player.activities;

import com.welsano.player.api.StreamCatalog;

class SplashPostRunnable implements Runnable {

    final SplashScreen screen;
    final StreamCatalog data;

    SplashPostRunnable(
            SplashScreen screen,
            StreamCatalog data
    ) {
        this.screen = screen;
        this.data = data;
    }

    @Override
    public void run() {
        screen.loadLiveCategories(data.getLiveCategories());
        screen.loadChannels(data.getLiveStreams());
    }
}
