/*
 * Binds a list of LiveChannel rows into a RecyclerView, giving each row a Glide-loaded poster and
 * a name in the movie_item layout. setMovies swaps in a new list and redraws everything. Each
 * holder passes clicks to the listener given at construction, along with the adapter position. A
 * per-holder OnDemandFocusListener ties the title's selected state to focus. getMovie lets the
 * click handler turn that position back into a channel.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import com.amir.tv.apmego.R;
import com.welsano.player.model.LiveChannel;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Adapter for LiveChannel entries, using the same movie_item layout as the series list.
 */
public class OnDemandAdapter extends RecyclerView.Adapter<OnDemandAdapter.MovieViewHolder> {
    /**
     * Null until setMovies gets a non-null list. getItemCount reports 0 meanwhile, so
     * onBindViewHolder is not reached while this is null.
     */
    private List<LiveChannel> movies = null;
    private LayoutInflater inflater;
    private Context context;

    /**
     * May be null, in which case onClick drops clicks.
     */
    private OnDemandAdapter.MovieItemClickListener listener;

    public OnDemandAdapter(Context context, MovieItemClickListener movieItemClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        listener = movieItemClickListener;
    }

    public void setMovies(List<LiveChannel> movies) {
        // A null argument keeps the current list but still triggers a full redraw.
        if (movies != null) this.movies = movies;
        notifyDataSetChanged();
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.movie_item, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {

        // Position is bounded by getItemCount, so it indexes the current list.
        LiveChannel movie =
                movies.get(position);
        String movieImage = movie.getImage();


        // Reset first so a recycled holder does not show the previous row's poster while the new
        // one loads.
        holder.poster.setImageResource(R.drawable.no_image);
        // Any exception while setting up or starting the load is dropped. The placeholder above
        // stays, and the title is still bound.
        try {
            // Same 300 by 250 decode size as the series list, loaded at high priority.
            RequestOptions requestOptions =
                    new RequestOptions()
                            .centerCrop()
                            .override(300, 250)
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH);
            RequestBuilder<Drawable> requestBuilder =
                    Glide.with(context)
                            .load(movieImage);

            requestBuilder.apply(requestOptions);
            // into() starts the load asynchronously on the poster. Glide cancels any earlier
            // request on the same view, so a recycled holder ends up with only the latest row's
            // image.
            requestBuilder.into(holder.poster);
        } catch (Exception ignored) {
        }

        // Bound after the image request, whatever its outcome.
        holder.title.setText(movie.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. setMovies never puts null back once a list is set.
        if (movies == null) return 0;
        return movies.size();
    }

    /**
     * Throws if no list has been set or the position is out of range.
     */
    public LiveChannel getMovie(int position) {
        return movies.get(position);
    }

    /**
     * Receives the clicked row view and its adapter position. getMovie maps that position to the
     * channel.
     */
    public interface MovieItemClickListener {
        void onItemClick(View v, int position);
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView poster;
        TextView title;

        public MovieViewHolder(View v) {
            super(v);
            // Both views are looked up once per holder. onBindViewHolder and the focus listener
            // then reuse them.
            poster = v.findViewById(R.id.iv_poster);
            title = v.findViewById(R.id.movie_name);
            // Click and focus listeners are set once here, so recycling keeps them.
            v.setOnClickListener(this);

            // Set focus listener
            v.setOnFocusChangeListener(new OnDemandFocusListener(this, OnDemandAdapter.this));
        }

        @Override
        public void onClick(View view) {
            // A click does nothing when no listener was given.
            if (listener != null) listener.onItemClick(view, getAdapterPosition());
        }
    }
}
