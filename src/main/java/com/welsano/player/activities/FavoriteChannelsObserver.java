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
    final LiveActivity ACTIVITY;

    // Store the activity
    FavoriteChannelsObserver(LiveActivity Activity) {
        ACTIVITY = Activity;
    }

    /**
     * Refreshes the channel list and moves focus to it on every update.
     */
    @Override
    public void onChanged(List<LiveChannel> liveChannels) {
        ACTIVITY.channelsAdapter.setChannels(liveChannels);
        ACTIVITY.channelsRV.setSelectionAfterHeaderView();
        ACTIVITY.channelsRV.setNextFocusLeftId(R.id.rv_packages);
        ACTIVITY.channelsRV.requestFocus();
        // firstLoad makes the stored channel get selected only on the first delivery; later
        // updates leave the selection alone.
        if (ACTIVITY.firstLoad) {
            ACTIVITY.selectChannel(ACTIVITY.channelPosition);
            ACTIVITY.firstLoad = false;
        }
    }
}
