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
    final LiveActivity ACTIVITY;

    // Store the activity
    CategoryChannelsObserver(LiveActivity Activity) {
        ACTIVITY = Activity;
    }

    /**
     * Does the same as FavoriteChannelsObserver: it refreshes the list and focus on each update.
     */
    @Override
    public void onChanged(List<LiveChannel> liveChannels){
        // Set live streams on the layout
        ACTIVITY.channelsAdapter.setChannels(liveChannels);
        ACTIVITY.channelsRV.setSelectionAfterHeaderView();

        ACTIVITY.channelsRV.setNextFocusLeftId(R.id.rv_packages);
        ACTIVITY.channelsRV.requestFocus();
        // Select the stored channel on the first load
        if (ACTIVITY.firstLoad) {
            ACTIVITY.selectChannel(ACTIVITY.channelPosition);
            ACTIVITY.firstLoad = false;
        }
    }
}
