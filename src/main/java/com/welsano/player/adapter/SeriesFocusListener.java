/*
 * Copies focus on a series card onto its title view: the title is marked selected while the card
 * holds focus and unselected once focus leaves.
 */
package com.welsano.player.adapter;

import android.view.View;

class SeriesFocusListener implements View.OnFocusChangeListener {
    final SeriesAdapter.SeriesViewHolder viewHolder;
    final SeriesAdapter adapter;

    SeriesFocusListener(SeriesAdapter.SeriesViewHolder itemHolder, SeriesAdapter adapter) {
        this.viewHolder = itemHolder;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        viewHolder.movieTitle.setSelected(hasFocus);
    }
}
