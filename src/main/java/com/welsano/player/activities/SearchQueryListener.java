/*
 * Passes text typed in the live screen's search box to the view model as the search query. It also
 * attaches one observer that shows the filtered channels.
 */
package com.welsano.player.activities;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
	final LiveActivity activity;

	// The one results observer; observing it again with the same owner adds nothing.
	private final FilteredChannelsObserver resultsObserver = new FilteredChannelsObserver(this);

	SearchQueryListener(LiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Clearing the box sends no query, so the adapter keeps the last results.
		if (!newText.isEmpty()) {
			activity.liveViewModel.setSearchQuery(newText);
			activity.liveViewModel.getSearchResults().observe(activity, resultsObserver);
		}

		// Returning false leaves the SearchView's default handling in place.
		return false;
	}
}
