/*
 * Binds SeriesDetailsActivity's header views and its two list views. Item clicks on each list go
 * through a listener object that holds both this binding and the activity. unbind nulls every
 * bound field and detaches both item click listeners. It can run only once; a second call throws
 * IllegalStateException.
 */
package com.welsano.player.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amir.tv.apmego.R;

public class SeriesDetailsActivity_ViewBinding implements Unbinder {
    private SeriesDetailsActivity target;
    private View episodesView;
    private View seasonsView;

    public SeriesDetailsActivity_ViewBinding(SeriesDetailsActivity seriesDetailsActivity, View view) {
        this.target = seriesDetailsActivity;
        // Each required lookup throws from ButterKnife when the id is missing under the root or
        // the view has the wrong type; the quoted text names the field in that message.
        seriesDetailsActivity.mMovieName = Utils.findRequiredViewAsType(view, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
        seriesDetailsActivity.mMovieImage = Utils.findRequiredViewAsType(view, R.id.iv_poster, "field 'mMovieImage'", ImageView.class);
        seriesDetailsActivity.mMovieRating = Utils.findRequiredViewAsType(view, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
        seriesDetailsActivity.mMovieBackground = Utils.findRequiredViewAsType(view, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
        seriesDetailsActivity.mMovieYear = Utils.findRequiredViewAsType(view, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
        seriesDetailsActivity.mMovieGenre = Utils.findRequiredViewAsType(view, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
        seriesDetailsActivity.mMovieDirector = Utils.findRequiredViewAsType(view, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
        seriesDetailsActivity.mMovieCast = Utils.findRequiredViewAsType(view, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
        seriesDetailsActivity.mMoviePlot = Utils.findRequiredViewAsType(view, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
        seriesDetailsActivity.loadingBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'loadingBar'", ConstraintLayout.class);
        // Looked up once as a plain View kept for unbind, then cast to ListView for the activity's
        // field; the description names both that field and the activity method listed for item
        // clicks.
        View episodesList = Utils.findRequiredView(view, R.id.episodes_list, "field 'episodesListView' and method 'onEpisodeItemClick'");
        seriesDetailsActivity.episodesListView = Utils.castView(episodesList, R.id.episodes_list, "field 'episodesListView'", ListView.class);
        this.episodesView = episodesList;
        ((AdapterView) episodesList).setOnItemClickListener(new SeriesEpisodeItemClickListener(this, seriesDetailsActivity));
        View seasonsList = Utils.findRequiredView(view, R.id.seasons_list, "field 'seasonsListView' and method 'onSeasonItemClick'");
        seriesDetailsActivity.seasonsListView = Utils.castView(seasonsList, R.id.seasons_list, "field 'seasonsListView'", ListView.class);
        this.seasonsView = seasonsList;
        ((AdapterView) seasonsList).setOnItemClickListener(new SeriesSeasonItemClickListener(this, seriesDetailsActivity));
    }

    @Override
    public void unbind() {
        SeriesDetailsActivity seriesDetailsActivity = this.target;
        if (seriesDetailsActivity != null) {
            // Nulling target first makes any second unbind fall through to the exception.
            this.target = null;
            seriesDetailsActivity.mMovieName = null;
            seriesDetailsActivity.mMovieImage = null;
            seriesDetailsActivity.mMovieRating = null;
            seriesDetailsActivity.mMovieBackground = null;
            seriesDetailsActivity.mMovieYear = null;
            seriesDetailsActivity.mMovieGenre = null;
            seriesDetailsActivity.mMovieDirector = null;
            seriesDetailsActivity.mMovieCast = null;
            seriesDetailsActivity.mMoviePlot = null;
            seriesDetailsActivity.loadingBar = null;
            seriesDetailsActivity.episodesListView = null;
            seriesDetailsActivity.seasonsListView = null;
            ((AdapterView) this.episodesView).setOnItemClickListener(null);
            this.episodesView = null;
            ((AdapterView) this.seasonsView).setOnItemClickListener(null);
            this.seasonsView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
