package com.welsano.player.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VodSelectTracksClickListener extends DebouncingOnClickListener {

    // Store the binding and the activity
    final VodActivity_ViewBinding binding;
    final VodActivity activity;

    // Constructor, store the binding
    VodSelectTracksClickListener(
            VodActivity_ViewBinding binding,
            VodActivity activity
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
