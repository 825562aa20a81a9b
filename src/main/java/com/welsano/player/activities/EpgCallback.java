/*
 * Fills the live screen's programme-guide views from the first EPG listing of a Retrofit response.
 * The start and stop timestamps are shown as HH:mm. The title and description arrive
 * Base64-encoded and are decoded before display.
 */
package com.welsano.player.activities;

import android.util.Base64;

import com.welsano.player.response.EpgResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EpgCallback implements Callback<EpgResponse> {
	final LiveActivity activity;


	EpgCallback(LiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<EpgResponse> call, Response<EpgResponse> response) {
		// A null body, null listings or an empty list leave all four views with the text they
		// already had.
		if (response.body() != null && response.body().getEpgListings() != null && response.body().getEpgListings().size() > 0) {
			activity.epgStart.setText(SplashScreen.formatTimestamp((response.body().getEpgListings().get(0).getStartTimestamp()), "HH:mm"));
			activity.epgEnd.setText(SplashScreen.formatTimestamp((response.body().getEpgListings().get(0).getStopTimestamp()), "HH:mm"));
			// Base64.DEFAULT accepts line breaks and throws IllegalArgumentException on invalid
			// input; new String decodes the bytes with the platform default charset.
			byte[] valueDecoded = Base64.decode(response.body().getEpgListings().get(0).getTitle(), Base64.DEFAULT);
			activity.epgTitle.setText(new String(valueDecoded));
			valueDecoded = Base64.decode(response.body().getEpgListings().get(0).getDescription(), Base64.DEFAULT);
			activity.epgDescription.setText(new String(valueDecoded));
		}
	}

	/**
	 * Failed calls are ignored, so the guide keeps its previous contents.
	 */
	@Override
	public void onFailure(Call<EpgResponse> call, Throwable t) {}
}
