package com.welsano.player.activities;

import android.view.View;
import android.widget.AdapterView;

// Defines a long click listener for a category item
class CategoryItemLongClickListener implements AdapterView.OnItemLongClickListener {

    // Store binding and activity
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    // Constructor, stores binding and
    // activity
    CategoryItemLongClickListener(LiveActivity_ViewBinding binding, LiveActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Returns the activity's result, which decides whether the long press is consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Forward the long click event for this category
        return activity.onLongCategoryItemClick(parent, position);
    }
}
