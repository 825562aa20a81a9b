/*
 * Forwards a rewind button click to VodActivity.onRewClicked. The ButterKnife base class filters
 * out repeat clicks that arrive before it re-enables itself.
 */
package com.welsano.player.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RewindClickListener extends DebouncingOnClickListener {
    final VodActivity_ViewBinding binding;
    final VodActivity activity;

    RewindClickListener(VodActivity_ViewBinding binding, VodActivity vodActivity) {
        this.binding = binding;
        this.activity = vodActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onRewClicked();
    }
}
