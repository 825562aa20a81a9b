/*
 * Shows each list of movie search results in the fragment's adapter, reaching the fragment through
 * the search listener that owns this observer.
 */
package com.welsano.player.fragment;

import androidx.lifecycle.Observer;

import com.welsano.player.model.Movie;

import java.util.List;

class MoviesSearchResultsObserver implements Observer<List<Movie>> {

    final MoviesSearchListener searchListener;

    MoviesSearchResultsObserver(MoviesSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onChanged(List<Movie> movies) {
        searchListener.fragment.adapter.setMovies(movies);
    }
}
