package com.welsano.player.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Defines click listener to the
// select tracks button
class SelectTracksClickListener extends DebouncingOnClickListener {

    // Store the binding and the activity
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    // Constructor, store the binding
    SelectTracksClickListener(
            LiveActivity_ViewBinding binding,
            LiveActivity activity
    ) { this.binding = binding;
        this.activity = activity;
    }

    /**
     * Debounced by the base class, so one burst of taps makes a single call.
     */
    @Override
    public void doClick(View v) {
        // Forward the click to the activity
        activity.setSelectTracksButtonClick(v);
    }
}
