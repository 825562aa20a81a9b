package com.welsano.player.activities;

/**
 * Wraps the background load from the newest movie so it can be posted or scheduled.
 */
class RefreshRunnable implements Runnable {
	final MainActivity activity;

	RefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.observeLatestMovie();
	}
}
