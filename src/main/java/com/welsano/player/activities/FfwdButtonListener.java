/*
 * Bridges a click on the fast-forward button to VodActivity.onFfwdClicked, keeping the activity
 * and its view binding from construction; DebouncingOnClickListener filters rapid repeat clicks
 * before doClick runs.
 */
package com.welsano.player.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the fast-forward button to VodActivity.onFfwdClicked.
 */
class FfwdButtonListener extends DebouncingOnClickListener {
    final VodActivity activity;
    final VodActivity_ViewBinding binding;

    FfwdButtonListener(VodActivity_ViewBinding binding, VodActivity vodActivity) {
        this.binding = binding;
        this.activity = vodActivity;
    }

    @Override
    public void doClick(View p) {
        this.activity.onFfwdClicked();
    }
}
