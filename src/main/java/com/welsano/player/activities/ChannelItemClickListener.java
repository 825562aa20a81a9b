package com.welsano.player.activities;

import android.view.View;
import android.widget.AdapterView;

// Relates a click listener to a channel
class ChannelItemClickListener implements AdapterView.OnItemClickListener {

    // Store binding and activity
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    // Constructor, stores the activity
    // and binding
    ChannelItemClickListener(
            LiveActivity_ViewBinding binding,
            LiveActivity activity
    ) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Passes only the parent and position on; the item view and row id are dropped.
     */
    @Override
    public void onItemClick(
            AdapterView<?> parent,
            View item,
            int position,
            long id
    ) {
        // Forward the click event to the activity
        activity.onChannelItemClick(parent, position);
    }
}
