package com.welsano.player.activities;

import android.view.View;

class NextPackageClickListener implements View.OnClickListener {

    // Store activity and current package
    // index through constructor
    final LiveActivity liveActivity;
    /**
     * A one-element array shared with the activity so the moved index stays in sync.
     */
    final int[] packageIndex;

    // Constructor, stores the activity and
    // package index
    NextPackageClickListener(LiveActivity liveActivity, int[] packageIndex) {
        this.liveActivity = liveActivity;
        this.packageIndex = packageIndex;
    }

    @Override
    public void onClick(View view) {
        // Check if the current package index is lower
        // than the highest one
        if (packageIndex[0] < liveActivity.packagesAdapter.getCount() - 1) {
            // Move the current package down
            liveActivity.packagesAdapter.moveDown(packageIndex[0]);
            // Update the current package index
            packageIndex[0]++;
            // The packages are saved before the selection follows the moved package.
            liveActivity.updatePackages();
            // Select the package at its new position
            liveActivity.packagesRV.setSelection(packageIndex[0]);
        }
    }
}
