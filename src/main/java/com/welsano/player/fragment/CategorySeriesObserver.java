/*
 * A lifecycle Observer that forwards each emitted series list to SeriesFragment's adapter.
 */
package com.welsano.player.fragment;

import androidx.lifecycle.Observer;

import com.welsano.player.model.SeriesItem;

import java.util.List;

/**
 * Feeds each new series list straight into the adapter, replacing what was shown.
 */
class CategorySeriesObserver implements Observer<List<SeriesItem>> {

    final SeriesFragment fragment;

    CategorySeriesObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<SeriesItem> series) {
        // Has the same body as AllSeriesObserver; fragment.adapter is read at each call, so it
        // must be set before the first emission.
        fragment.adapter.setItems(series);
    }
}
