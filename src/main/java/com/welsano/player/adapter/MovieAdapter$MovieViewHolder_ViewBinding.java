/*
 * Fills the movie holder's title TextView and poster ImageView from the item view, and clears both
 * on unbind.
 */
package com.welsano.player.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amir.tv.apmego.R;

public class MovieAdapter$MovieViewHolder_ViewBinding implements Unbinder
{
    private MovieAdapter.MovieViewHolder holder;

    public MovieAdapter$MovieViewHolder_ViewBinding(MovieAdapter.MovieViewHolder holder, View source)
    {
        this.holder = holder;

        // Each lookup throws if movie_name or iv_poster is missing from the item layout or has the
        // wrong type.
        holder.movieTitle = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'movieTitle'", TextView.class);
        holder.movieImageView = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'movieImageView'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        // After the first unbind the holder reference is null, so any further call throws
        // IllegalStateException.
        MovieAdapter.MovieViewHolder holder = this.holder;
        if (holder == null)
            throw new IllegalStateException("Bindings already cleared.");
        else
        {
            this.holder = null;
            holder.movieTitle = null;
            holder.movieImageView = null;
        }
    }
}
