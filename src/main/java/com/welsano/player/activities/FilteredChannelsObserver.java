/*
 * Puts each emitted search-result list into the live activity's channel adapter, reaching the
 * activity through the owning SearchQueryListener.
 */
package com.welsano.player.activities;

import androidx.lifecycle.Observer;

import com.welsano.player.model.LiveChannel;

import java.util.List;

class FilteredChannelsObserver implements Observer<List<LiveChannel>> {
	final SearchQueryListener owner;

	FilteredChannelsObserver(SearchQueryListener owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged(List<LiveChannel> liveChannels) {
		owner.activity.channelsAdapter.setChannels(liveChannels);
	}
}
