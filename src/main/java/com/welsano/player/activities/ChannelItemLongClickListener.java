package com.welsano.player.activities;

import android.view.View;
import android.widget.AdapterView;

class ChannelItemLongClickListener implements AdapterView.OnItemLongClickListener {

    // Store binding and activity
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    // Constructor, stores binding and
    // activity
    ChannelItemLongClickListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The returned value tells the list whether the long click was consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Forward the long click event for this channel
        return activity.onLongChannelItemClick(parent, position);
    }
}
