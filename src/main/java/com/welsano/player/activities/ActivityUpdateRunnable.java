/*
 * Carries a fetched catalog until it is run, then hands only the catalog's live-stream list to the
 * main activity's loadChannels.
 */
package com.welsano.player.activities;

import com.welsano.player.api.StreamCatalog;

class ActivityUpdateRunnable implements Runnable {
	final MainActivity activity;
	final StreamCatalog result;

	ActivityUpdateRunnable(MainActivity activity, StreamCatalog result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		activity.loadChannels(result.getLiveStreams());
	}
}
