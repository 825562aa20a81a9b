/*
 * Routes a play-button click on the movie details screen to the activity's playStream.
 * ButterKnife's debouncing base drops a repeat click that arrives before it re-enables itself.
 */
package com.welsano.player.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovieDetailsPlayClickListener extends DebouncingOnClickListener {
	final MovieDetailsActivity_ViewBinding binding;
	final MovieDetailsActivity activity;

	MovieDetailsPlayClickListener(MovieDetailsActivity_ViewBinding binding, MovieDetailsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View v) {
		activity.playStream();
	}
}
