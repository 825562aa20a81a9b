package com.welsano.player.fragment;

import androidx.appcompat.widget.SearchView;

class SeriesSearchListener implements SearchView.OnQueryTextListener {

    final SeriesFragment fragment;

    SeriesSearchListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the query reloads the full series list, not the last selected category, because
        // the category is not stored here.
        if (!newText.isEmpty()) {
            fragment.viewModel.searchByName(newText);
            fragment.viewModel.getSearchSeries().observe(fragment.getActivity(), new SeriesSearchResultsObserver(this));
        } else {
            fragment.observeSeries();
        }
        // Returning false leaves default SearchView handling in place.
        return false;
    }
}
