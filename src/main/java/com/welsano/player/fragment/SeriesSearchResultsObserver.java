/*
 * Puts each list of series search results into the fragment's adapter, reaching the fragment
 * through the search listener that owns this observer.
 */
package com.welsano.player.fragment;

import androidx.lifecycle.Observer;

import com.welsano.player.model.SeriesItem;

import java.util.List;

class SeriesSearchResultsObserver implements Observer<List<SeriesItem>> {

    final SeriesSearchListener searchListener;

    SeriesSearchResultsObserver(SeriesSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onChanged(List<SeriesItem> items) {
        searchListener.fragment.adapter.setItems(items);
    }

}
