package com.welsano.player.adapter;

import android.view.View;

/**
 * Selects the title while the item is focused and deselects it when focus leaves.
 */
class MovieViewHolderFocusListener implements View.OnFocusChangeListener {
    final MovieAdapter2.MovieViewHolder viewHolder;
    final MovieAdapter2 adapter;

    MovieViewHolderFocusListener(MovieAdapter2.MovieViewHolder itemHolder, MovieAdapter2 adapter) {
        this.viewHolder = itemHolder;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        viewHolder.title.setSelected(hasFocus);
    }
}
