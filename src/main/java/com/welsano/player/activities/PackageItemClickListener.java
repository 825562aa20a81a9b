package com.welsano.player.activities;

import android.view.View;
import android.widget.AdapterView;

// Defines a click listener for a category item
class PackageItemClickListener implements AdapterView.OnItemClickListener {

    // Store binding and activity
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    // Constructor, stores the activity
    // and binding
    PackageItemClickListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Passes only the parent and position to the activity.
     */
    @Override
    public void onItemClick(
            AdapterView<?> parent,
            View item,
            int position,
            long id
    ) {
        // Forward the click event to the activity
        activity.onPackageItemClick(parent, position);
    }
}
