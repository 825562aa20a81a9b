/*
 * Feeds a RecyclerView of movie tiles. Each bind sets the title and has Glide load the poster into
 * the tile's image. Every holder registers itself as its view's click listener and forwards
 * clicks, with the adapter position, to the MovieClickListener given at construction; a focus
 * listener is also attached to each item.
 */
package com.welsano.player.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amir.tv.apmego.R;
import com.welsano.player.model.Movie;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder>
{

    private Context context;
    private List<Movie> movies;
    private MovieClickListener listener;

    public MovieAdapter(Context context, MovieClickListener listener)
    {
        this.context = context;
        this.listener = listener;

    }

    @Override
    public int getItemCount()
    {
        // No list set yet means zero items, so nothing is bound before setMovies gives a list.
        return this.movies ==  null  ? 0 : this.movies.size();
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, final int position)
    {
        Movie movie = movies.get(position);
        holder.movieTitle.setText(movie.getTitle());
        String imageUrl = movie.getImageUrl();
        // Posters are resized to 300 by 250 and cropped to fill, with no_image shown while loading
        // and on failure.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(300, 250)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl);
        requestBuilder.apply(options);
        requestBuilder.into(holder.movieImageView);
    }

    /**
     * A null list keeps the previous movies, but the adapter still refreshes the view.
     */
    public void setMovies(List<Movie> movies)
    {
        if (movies != null)
        {
            this.movies = movies;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.movie_item, parent, false);
        return new MovieViewHolder(view);
    }

    /**
     * An out-of-range position throws, and so does a call made before any list is set.
     */
    public Movie getMovie(int position)
    {
        return movies.get(position);
    }

    class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView movieTitle;

        ImageView movieImageView;

        public MovieViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            // The focus listener gets both this holder and the enclosing adapter.
            view.setOnFocusChangeListener(new MovieFocusListener(this, MovieAdapter.this));
        }

        @Override
        public void onClick(View view)
        {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item is no longer
            // bound when it is clicked; a null listener ignores clicks.
            if (listener != null)
                listener.onMovieClick(view, this.getAdapterPosition());
        }
    }

    /**
     * Callback for a tapped movie; position is an adapter index that getMovie can look up.
     */
    public interface MovieClickListener
    {
        void onMovieClick(View v, int position);
    }

}
