/*
 * Passes a debounced click on the live screen's search button to LiveActivity.onSearchButtonClick;
 * LiveActivity_ViewBinding creates this listener and removes it again in unbind.
 */
package com.welsano.player.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchButtonListener extends DebouncingOnClickListener {
    final LiveActivity activity;
    final LiveActivity_ViewBinding binding;

    SearchButtonListener(LiveActivity_ViewBinding binding, LiveActivity liveActivity) {
        this.binding = binding;
        this.activity = liveActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onSearchButtonClick();
    }
}
