package com.welsano.player.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// Relates a click listener to the
// activate button
class ActivateClickListener extends DebouncingOnClickListener {

    // Store the binding and the activity
    final SplashScreen_ViewBinding binding;
    final SplashScreen screen;

    // Constructor, store the binding and the activity
    ActivateClickListener(
            SplashScreen_ViewBinding binding,
            SplashScreen screen
    ) { this.binding = binding;
        this.screen = screen;

    }

    /**
     * The Butter Knife base class ignores repeat clicks until the current one is handled.
     */
    @Override
    public void doClick(View v) {
        screen.startActivate();
    }
}
