/*
 * Retrofit callback for a VOD detail request. A response with a body goes to
 * MainActivity.showMovieBackground. A response without a body and a failed call both end with no
 * message, retry or state change, so the screen just keeps the background it already had.
 */
package com.welsano.player.activities;

import com.welsano.player.response.VodDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes the movie info body to MainActivity for the background image.
 */
class MovieBackgroundCallback implements Callback<VodDetailResponse> {
    final MainActivity activity;

    MovieBackgroundCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Failures are dropped with no retry and no message.
     */
    @Override
    public void onFailure(Call<VodDetailResponse> call, Throwable th) {
    }

    @Override
    public void onResponse(Call<VodDetailResponse> call, Response<VodDetailResponse> response) {
        // A response without a body, such as an error status, is ignored.
        if (response.body() != null) {
            this.activity.showMovieBackground(response.body());
        }
    }
}
