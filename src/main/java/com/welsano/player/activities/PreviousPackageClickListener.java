package com.welsano.player.activities;

import android.view.View;

class PreviousPackageClickListener implements View.OnClickListener {

    // Store activity and current package
    // index through constructor
    final LiveActivity liveActivity;
    /**
     * A one-element array so the index stays shared and changeable with the activity and the other
     * listener.
     */
    final int[] packageIndex;

    // Constructor, stores the activity and
    // package index
    PreviousPackageClickListener(LiveActivity liveActivity, int[] packageIndex) {
        this.liveActivity = liveActivity;
        this.packageIndex = packageIndex;
    }

    @Override
    public void onClick(View view) {
        // Check if the current package index is higher than
        // the first one below "Favorite"
        if (packageIndex[0] > 1) {
            // Move the current package up
            liveActivity.packagesAdapter.moveUp(packageIndex[0]);
            // Update the current package index
            packageIndex[0]--;
            // The packages are saved before the selection moves to the shifted index.
            liveActivity.updatePackages();
            // Select the package at its new position
            liveActivity.packagesRV.setSelection(packageIndex[0]);
        }
    }
}
