package com.welsano.player.activities;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
	final LiveActivity activity;

	SearchQueryListener(LiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit to the search view's default handling.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Empty text does not update the query, so clearing the search leaves the last results in
		// place.
		if (!newText.isEmpty()) {
			activity.liveViewModel.setSearchQuery(newText);
			activity.liveViewModel.getSearchResults().observe(activity, new FilteredChannelsObserver(this));
		}

		return false;
	}
}
