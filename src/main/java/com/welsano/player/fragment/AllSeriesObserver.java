/*
 * A lifecycle Observer that forwards each emitted series list to SeriesFragment's adapter.
 */
package com.welsano.player.fragment;

import androidx.lifecycle.Observer;

import com.welsano.player.model.SeriesItem;

import java.util.List;

/**
 * Replaces the series adapter's items with each new list as it arrives.
 */
class AllSeriesObserver implements Observer<List<SeriesItem>> {

    final SeriesFragment fragment;

    AllSeriesObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<SeriesItem> items) {
        // Reads fragment.adapter on every call, so the adapter must exist before the first list is
        // emitted.
        fragment.adapter.setItems(items);
    }
}
