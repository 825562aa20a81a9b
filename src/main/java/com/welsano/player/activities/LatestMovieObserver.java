/*
 * Sends each new Movie value to MainActivity.loadMediaData, keyed by that movie's stream id as a
 * string.
 */
package com.welsano.player.activities;

import androidx.lifecycle.Observer;

import com.welsano.player.model.Movie;

class LatestMovieObserver implements Observer<Movie> {
	final MainActivity activity;

	LatestMovieObserver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(Movie movie) {
		// Looks up media by the stream id as text. A null movie or id throws.
		activity.loadMediaData(movie.getStreamId().toString());
	}
}
