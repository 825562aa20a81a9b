/*
 * Same flow as CategoryChannelsObserver, but LiveActivity.loadChannels attaches it for the "-1"
 * category before calling loadFavorites. Each update replaces the adapter's channels, resets the
 * list to its top, sends left focus to the category list and focuses the channels.
 */
package com.welsano.player.activities;

import androidx.lifecycle.Observer;

import com.amir.tv.apmego.R;
import com.welsano.player.model.LiveChannel;

import java.util.List;

// Defines an observer for the
// live streams LiveData<List<LiveChannel>>.
// When live streams are set, it sets the UI value
class FavoriteChannelsObserver implements Observer<List<LiveChannel>> {

    // Store the activity
    final LiveActivity activity;

    // Store the activity
    FavoriteChannelsObserver(LiveActivity activity) {
        this.activity = activity;
    }

    /**
     * Refreshes the channel list and moves focus to it on every update.
     */
    @Override
    public void onChanged(List<LiveChannel> liveChannels) {
        activity.channelsAdapter.setChannels(liveChannels);
        activity.channelsRV.setSelectionAfterHeaderView();
        activity.channelsRV.setNextFocusLeftId(R.id.rv_packages);
        activity.channelsRV.requestFocus();
        // firstLoad makes the stored channel get selected only on the first delivery; later
        // updates leave the selection alone.
        if (activity.firstLoad) {
            // If the stored row is past the end of the list, selectChannel does nothing, but
            // firstLoad is still cleared, so no later update tries again.
            activity.selectChannel(activity.channelPosition);
            activity.firstLoad = false;
        }
    }
}
