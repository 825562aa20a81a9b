/*
 * Pushes each movie list emitted by the observed data into the movies fragment's adapter, which
 * replaces what the adapter shows.
 */
package com.welsano.player.fragment;

import androidx.lifecycle.Observer;

import com.welsano.player.model.Movie;

import java.util.List;

class MoviesItemsObserver implements Observer<List<Movie>> {

    final MoviesFragment fragment;

    MoviesItemsObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Movie> movies) {
        fragment.adapter.setMovies(movies);
    }
}
