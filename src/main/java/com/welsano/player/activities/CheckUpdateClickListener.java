package com.welsano.player.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckUpdateClickListener extends DebouncingOnClickListener {

    // Store the binding and the activity
    final SplashScreen_ViewBinding binding;
    final SplashScreen screen;

    // Constructor, store the binding and the activity
    CheckUpdateClickListener(SplashScreen_ViewBinding binding, SplashScreen screen) {
        this.binding = binding;
        this.screen = screen;
    }

    /**
     * The debouncing base class keeps rapid repeat taps from starting several update checks.
     */
    @Override
    public void doClick(View v) {
        screen.checkUpdate();
    }
}
