/*
 * Binds MovieDetailsActivity's view fields to the views of its layout and wires the play button,
 * then undoes both on unbind. The constructor looks each view up by resource id and writes it
 * straight into the activity's package-visible fields, so those views must already exist under the
 * given root when it runs. unbind clears the fields and the click listener and may run only once;
 * a second call throws.
 */
package com.welsano.player.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amir.tv.apmego.R;

public class MovieDetailsActivity_ViewBinding implements Unbinder {
    private MovieDetailsActivity target;
    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View playButton;

    public MovieDetailsActivity_ViewBinding(MovieDetailsActivity movieDetailsActivity, View view) {
        this.target = movieDetailsActivity;
        // Every lookup here is required: ButterKnife throws when the id is absent under the root
        // or the view has another type, and the quoted text names the field in that error.
        movieDetailsActivity.mMovieName = Utils.findRequiredViewAsType(view, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
        movieDetailsActivity.mMovieImage = Utils.findRequiredViewAsType(view, R.id.iv_poster, "field 'mMovieImage'", ImageView.class);
        movieDetailsActivity.mMovieRating = Utils.findRequiredViewAsType(view, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
        movieDetailsActivity.mMovieBackground = Utils.findRequiredViewAsType(view, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
        movieDetailsActivity.mMovieAge = Utils.findRequiredViewAsType(view, R.id.md_movie_age, "field 'mMovieAge'", TextView.class);
        movieDetailsActivity.mMovieYear = Utils.findRequiredViewAsType(view, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
        movieDetailsActivity.mMovieGenre = Utils.findRequiredViewAsType(view, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
        movieDetailsActivity.mMovieDirector = Utils.findRequiredViewAsType(view, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
        movieDetailsActivity.mMovieCast = Utils.findRequiredViewAsType(view, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
        movieDetailsActivity.mMoviePlot = Utils.findRequiredViewAsType(view, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
        movieDetailsActivity.loadingBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'loadingBar'", ConstraintLayout.class);
        View playButtonView = Utils.findRequiredView(view, R.id.md_play_btn, "method 'playStream'");
        this.playButton = playButtonView;
        playButtonView.setOnClickListener(new MovieDetailsPlayClickListener(this, movieDetailsActivity));
    }

    @Override
    public void unbind() {
        // Clearing target first marks the binding as spent, so any later call falls through to the
        // exception below.
        MovieDetailsActivity movieDetailsActivity = this.target;
        if (movieDetailsActivity != null) {
            this.target = null;
            movieDetailsActivity.mMovieName = null;
            movieDetailsActivity.mMovieImage = null;
            movieDetailsActivity.mMovieRating = null;
            movieDetailsActivity.mMovieBackground = null;
            movieDetailsActivity.mMovieAge = null;
            movieDetailsActivity.mMovieYear = null;
            movieDetailsActivity.mMovieGenre = null;
            movieDetailsActivity.mMovieDirector = null;
            movieDetailsActivity.mMovieCast = null;
            movieDetailsActivity.mMoviePlot = null;
            movieDetailsActivity.loadingBar = null;
            // The listener is removed before the view reference is dropped, because after that
            // this binding has no handle left to reach it.
            this.playButton.setOnClickListener(null);
            this.playButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
