/*
 * Hands each list of live channels emitted by the observed data to the on-demand fragment's
 * adapter, which replaces the items it shows.
 */
package com.welsano.player.fragment;

import androidx.lifecycle.Observer;

import com.welsano.player.model.LiveChannel;

import java.util.List;

class OnDemandItemsObserver implements Observer<List<LiveChannel>> {

    final OnDemandFragment fragment;

    OnDemandItemsObserver(OnDemandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<LiveChannel> items) {
        fragment.adapter.setMovies(items);
    }
}
