/*
 * Passes a click on a season list item to the series details activity as the list and position;
 * the view and id are dropped.
 */
package com.welsano.player.activities;

import android.view.View;
import android.widget.AdapterView;

class SeriesSeasonItemClickListener implements AdapterView.OnItemClickListener {
	final SeriesDetailsActivity_ViewBinding binding;
	final SeriesDetailsActivity activity;

	SeriesSeasonItemClickListener(SeriesDetailsActivity_ViewBinding binding, SeriesDetailsActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onSeasonItemClick(parent, position);
	}
}
