/*
 * Volley error listener for a series details request. Whatever the error, its only effect is
 * hiding SeriesDetailsActivity's loading bar; there is no retry and no message.
 */
package com.welsano.player.activities;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SeriesInfoErrorListener implements Response.ErrorListener {
	final SeriesDetailsActivity activity;

	SeriesInfoErrorListener(SeriesDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// No details will come: the loading overlay is hidden so the screen is usable.
		activity.loadingBar.setVisibility(View.GONE);
	}
}
