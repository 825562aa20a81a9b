/*
 * RxJava observer for the splash screen's catalog load. Each emitted StreamCatalog has its VOD
 * streams, VOD categories, series categories and series saved through the screen's view models.
 * The screen is then handed the catalog.
 */
package com.welsano.player.activities;

import android.util.Log;

import com.amir.tv.apmego.R;
import com.welsano.player.api.StreamCatalog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SplashDataObserver implements Observer<StreamCatalog> {

    final SplashScreen screen;

    SplashDataObserver(SplashScreen screen) { this.screen = screen; }

    /**
     * The Disposable is not kept, so this observer cannot cancel the subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(StreamCatalog streamCatalog) {
        // The four save calls are issued before onCatalogLoaded, so the screen gets the catalog
        // only after them.
        screen.movieViewModel.saveMovies(streamCatalog.getVodStreams());
        screen.vodCategoryViewModel.saveItems(streamCatalog.getVodCategories());
        screen.seriesCategoryViewModel.saveCategories(streamCatalog.getSeriesCategories());
        screen.seriesViewModel.saveSeries(streamCatalog.getSeries());
        screen.onCatalogLoaded(streamCatalog);
    }

    /**
     * Errors are logged and shown as the server being unreachable, with the form; onCatalogLoaded
     * is never called on this path.
     */
    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null".
        Log.e("error m", String.valueOf(e.getLocalizedMessage()));
        screen.showError(screen.getString(R.string.not_online));
    }

    @Override
    public void onComplete() {}
}
