/*
 * Fills a series card holder's title and poster fields from the inflated card view, and on unbind
 * clears them so the holder drops those views.
 */
package com.welsano.player.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amir.tv.apmego.R;

public class SeriesAdapter$SeriesViewHolder_ViewBinding implements Unbinder {
    private SeriesAdapter.SeriesViewHolder target;

    public SeriesAdapter$SeriesViewHolder_ViewBinding(SeriesAdapter.SeriesViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the layout lacks that id or the view has
        // another type.
        target.movieTitle = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'movieTitle'", TextView.class);
        target.movieImageView = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'movieImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SeriesAdapter.SeriesViewHolder target = this.target;
        // The first unbind clears the target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.movieTitle = null;
        target.movieImageView = null;
    }
}
