/*
 * Runs series search from the search box as the text changes: non-empty text starts a name search
 * and shows its results, and emptied text restores the full list through the fragment's
 * observeSeries.
 */
package com.welsano.player.fragment;

import androidx.appcompat.widget.SearchView;

class SeriesSearchListener implements SearchView.OnQueryTextListener {

    final SeriesFragment fragment;

    // The one results observer; observing it again with the same owner adds nothing.
    private final SeriesSearchResultsObserver resultsObserver = new SeriesSearchResultsObserver(this);

    SeriesSearchListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!newText.isEmpty()) {
            fragment.viewModel.searchByName(newText);
            // The activity is the lifecycle owner, so the observer outlives the fragment view.
            fragment.viewModel.getSearchSeries().observe(fragment.getActivity(), resultsObserver);
        } else {
            fragment.observeSeries();
        }
        // Returning false leaves the SearchView to apply its default handling.
        return false;
    }
}
