/*
 * Shows series entries as a list of poster cards. setItems stores the list and refreshes the view,
 * onCreateViewHolder inflates a card whose holder is filled by ButterKnife, and onBindViewHolder
 * writes the name and loads the poster with Glide. Clicks go to the listener given at
 * construction, along with the holder's adapter position, and focus changes go to
 * SeriesFocusListener.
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
import com.welsano.player.model.SeriesItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {
    private List<SeriesItem> items;
    private Context context;

    private SeriesAdapter.SeriesItemClickListener listener;

    public SeriesAdapter(Context context, SeriesItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // Before setItems runs the list is null, so the adapter reports zero rows instead of
        // failing.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position) {

        SeriesItem seriesItem = items.get(position);
        holder.movieTitle.setText(seriesItem.getName());
        holder.movieTitle.setVisibility(View.VISIBLE);
        String poster = seriesItem.getPoster();
        // Each poster is center-cropped and sized to 300 by 250, with no_image shown while loading
        // and when the load fails.
        RequestOptions requestOptions =
                new RequestOptions()
                        .centerCrop()
                        .override(300, 250)
                        .placeholder(R.drawable.no_image)
                        .error(R.drawable.no_image);
        RequestBuilder<Drawable> requestBuilder =
                Glide.with(context)
                        .load(poster);
        requestBuilder.apply(requestOptions);
        requestBuilder.into(holder.movieImageView);


    }

    public void setItems(List<SeriesItem> items) {
        this.items = items;
        // The whole list is redrawn on each call, since no per-item differences are worked out.
        notifyDataSetChanged();
    }



    @Override
    public SeriesAdapter.SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new SeriesViewHolder(view);
    }

    /**
     * Throws if called before setItems or with a position outside the list.
     */
    public SeriesItem getItem(int position) {
        return items.get(position);
    }


    public interface SeriesItemClickListener {
        void onItemClick(View v, int position);
    }

    class SeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView movieTitle;
        ImageView movieImageView;

        public SeriesViewHolder(final View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
            v.setOnFocusChangeListener(new SeriesFocusListener(this, SeriesAdapter.this));
        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) if the holder's position is no longer
            // known when the click is handled.
            if (listener != null) listener.onItemClick(view, getAdapterPosition());
        }

    }
}
