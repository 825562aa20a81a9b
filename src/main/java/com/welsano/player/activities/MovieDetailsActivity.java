/*
 * Shows the details of one movie and starts its playback. onCreate binds views, gets injected,
 * creates the API service and reads the id extra. The VOD info request's callback hands the
 * response to showMovieDetails, which fills the views and stores the name, image and link that
 * playStream later passes to VodActivity.
 */
package com.welsano.player.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.amir.tv.apmego.R;
import com.welsano.player.api.PlayerApi;
import com.welsano.player.api.RetrofitClient;
import com.welsano.player.response.VodDetailResponse;
import com.welsano.player.utils.UrlBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import dagger.android.AndroidInjection;

public class MovieDetailsActivity extends BaseInjectActivity {
    ConstraintLayout loadingBar;
    /**
     * Built as stream id, a dot and the container extension, so stream 42 with extension mkv gives
     * "42.mkv"; null until the details arrive.
     */
    String movieLink;
    String movieName;
    TextView mMovieAge;
    TextView mMovieCast;
    TextView mMovieDirector;
    TextView mMovieGenre;
    ImageView mMovieBackground;
    ImageView mMovieImage;
    TextView mMovieName;
    TextView mMoviePlot;
    RatingBar mMovieRating;
    TextView mMovieYear;
    private PlayerApi apiService;
    String movieImageUrl;

    void showMovieDetails(VodDetailResponse mediaInfo) {
        // The loading overlay is hidden only here, once the details arrive.
        loadingBar.setVisibility(View.GONE);
        movieName = mediaInfo.getMovieData().getName();
        mMovieName.setText(movieName);
        mMovieAge.setText(mediaInfo.getInfo().getAge());
        mMovieCast.setText(mediaInfo.getInfo().getCast());
        mMovieDirector.setText(mediaInfo.getInfo().getDirector());
        mMovieGenre.setText(mediaInfo.getInfo().getGenre());
        mMoviePlot.setText(mediaInfo.getInfo().getPlot());
        String yearFull = mediaInfo.getInfo().getReleaseDate();
        if (!(yearFull == null || yearFull.isEmpty())) {
            // Only the first four characters of the release date are shown; an empty or null date
            // leaves the year view as it was.
            mMovieYear.setText(yearFull.substring(0, 4));
        }
        movieImageUrl = mediaInfo.getInfo().getMovieImage();
        movieLink = mediaInfo.getMovieData().getStreamId() + "." + mediaInfo.getMovieData().getContainerExtension();
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(movieImageUrl);
        requestBuilder.apply(requestOptions);
        requestBuilder.into(mMovieImage);
        // The backdrop is optional: the background loads only when the list has at least one
        // entry, using the same center crop as the poster.
        if (mediaInfo.getInfo().getBackdropPath() != null && mediaInfo.getInfo().getBackdropPath().size() > 0) {
            RequestBuilder<Drawable> requestBuilder2 = Glide.with(this).load(mediaInfo.getInfo().getBackdropPath().get(0));
            requestBuilder2.apply(requestOptions);
            requestBuilder2.into(mMovieBackground);
        }
        try {
            // The rating is halved for the bar, so 8.4 becomes 4.2; a null or non-numeric rating
            // throws and sets zero instead.
            mMovieRating.setRating(Float.parseFloat(mediaInfo.getInfo().getRating()) / 2.0f);
        } catch (Exception e) {
            mMovieRating.setRating(0.0f);
        }
    }

    private void loadMovieFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Without an id extra no request is made, so the loading overlay stays up.
        if (extras != null && extras.containsKey("id")) {
            loadMovieInfo(extras.getString("id"));
        }
    }

    private void loadMovieInfo(String id) {
        this.apiService.getVodInfo(UrlBuilder.getVodInfoUrl(id)).enqueue(new MovieInfoCallback(this));
    }

    /**
     * Called before the details arrive, it passes a null name, image and link.
     */
    public void playStream() {
        Intent mIntent = new Intent(this, VodActivity.class);
        mIntent.putExtra("movie", "movie");
        mIntent.putExtra("name", movieName);
        mIntent.putExtra("image", movieImageUrl);
        mIntent.putExtra("link", movieLink);
        startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        // apiService must be created before loadMovieFromIntent, which uses it immediately.
        this.apiService = RetrofitClient.getRetrofit().create(PlayerApi.class);
        loadMovieFromIntent();
    }
}
