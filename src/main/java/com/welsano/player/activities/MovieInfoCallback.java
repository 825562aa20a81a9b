/*
 * Retrofit callback for a movie detail request. A parsed body goes to showMovieDetails. A missing
 * body and a failed call both show the same failed_movie_info toast.
 */
package com.welsano.player.activities;

import android.widget.Toast;

import com.amir.tv.apmego.R;
import com.welsano.player.response.VodDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MovieInfoCallback implements Callback<VodDetailResponse> {
	final MovieDetailsActivity activity;

	MovieInfoCallback(MovieDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<VodDetailResponse> call, Response<VodDetailResponse> response) {
		// Retrofit leaves body() null for unsuccessful HTTP codes, so those responses also reach
		// the toast branch.
		if (response.body() != null) {
			activity.showMovieDetails(response.body());
		} else {
			Toast.makeText(activity, activity.getResources().getString(R.string.failed_movie_info), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Call<VodDetailResponse> call, Throwable t) {
		Toast.makeText(activity, activity.getResources().getString(R.string.failed_movie_info), Toast.LENGTH_SHORT).show();
	}
}
