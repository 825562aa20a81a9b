package com.welsano.player.fragment;

import androidx.appcompat.widget.SearchView;

class MoviesSearchListener implements SearchView.OnQueryTextListener {

    final MoviesFragment fragment;

    MoviesSearchListener(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the query reloads the last selected category through fragment.query instead of
        // searching for empty text.
        if (!newText.isEmpty()) {
            fragment.viewModel.searchByName(newText);
            // Registers a new observer on every non-empty change.
            fragment.viewModel.getSearchResults().observe(fragment.getActivity(), new MoviesSearchResultsObserver(this));
        } else {
            fragment.search(fragment.query);
        }
        return false;
    }
}
