/*
 * Keeps a movie card's title view selected exactly while the card holds focus, copying every focus
 * gain or loss onto the title.
 */
package com.welsano.player.adapter;

import android.view.View;

class MovieFocusListener implements View.OnFocusChangeListener {
    final MovieAdapter.MovieViewHolder viewHolder;
    final MovieAdapter adapter;

    MovieFocusListener(MovieAdapter.MovieViewHolder itemHolder, MovieAdapter adapter) {
        this.viewHolder = itemHolder;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        viewHolder.movieTitle.setSelected(hasFocus);
    }
}
