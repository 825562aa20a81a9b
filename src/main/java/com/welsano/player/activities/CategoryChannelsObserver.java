/*
 * Puts each channel list from LiveActivity's shared channel LiveData into its adapter, scrolls the
 * list to the top and focuses it, and on the first delivery only restores the row at
 * channelPosition. LiveActivity.loadChannels attaches it for every category id except "-1", after
 * removing earlier observers, so it is never active beside FavoriteChannelsObserver.
 */
package com.welsano.player.activities;

import androidx.lifecycle.Observer;

import com.amir.tv.apmego.R;
import com.welsano.player.model.LiveChannel;

import java.util.List;

// Defines an observer for the
// live streams LiveData<List<LiveChannel>>.
// When live streams are set, it sets the UI value
class CategoryChannelsObserver implements Observer<List<LiveChannel>> {

    // Store the activity
    final LiveActivity activity;

    // Store the activity
    CategoryChannelsObserver(LiveActivity activity) {
        this.activity = activity;
    }

    /**
     * Does the same as FavoriteChannelsObserver: it refreshes the list and focus on each update.
     */
    @Override
    public void onChanged(List<LiveChannel> liveChannels){
        // Set live streams on the layout
        activity.channelsAdapter.setChannels(liveChannels);
        activity.channelsRV.setSelectionAfterHeaderView();

        // Pressing left from the channel list moves focus to the category list.
        activity.channelsRV.setNextFocusLeftId(R.id.rv_packages);
        activity.channelsRV.requestFocus();
        // Select the stored channel on the first load
        if (activity.firstLoad) {
            activity.selectChannel(activity.channelPosition);
            activity.firstLoad = false;
        }
    }
}
