/*
 * Runs movie search from the search box as the text changes: non-empty text starts a name search
 * and shows its results, and emptied text searches the last chosen category again.
 */
package com.welsano.player.fragment;

import androidx.appcompat.widget.SearchView;

class MoviesSearchListener implements SearchView.OnQueryTextListener {

    final MoviesFragment fragment;

    // The one results observer; observing it again with the same owner adds nothing.
    private final MoviesSearchResultsObserver resultsObserver = new MoviesSearchResultsObserver(this);

    MoviesSearchListener(MoviesFragment fragment) {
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
            // The activity is the lifecycle owner here, so the observer stays registered while the
            // activity lives, not just the fragment view.
            fragment.viewModel.getSearchResults().observe(fragment.getActivity(), resultsObserver);
        } else {
            fragment.search(fragment.query);
        }
        // Returning false leaves the SearchView to apply its default handling.
        return false;
    }
}
