/*
 * Created once per adapter row holder, it copies the row view's focus state onto that row's title.
 */
package com.welsano.player.adapter;

import android.view.View;

/**
 * Selects the title while the item is focused and deselects it when focus leaves.
 */
class OnDemandFocusListener implements View.OnFocusChangeListener {
    final OnDemandAdapter.MovieViewHolder viewHolder;
    final OnDemandAdapter adapter;

    OnDemandFocusListener(OnDemandAdapter.MovieViewHolder itemHolder, OnDemandAdapter adapter) {
        this.viewHolder = itemHolder;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Passing the focus flag straight through handles both gaining and losing focus in one
        // call.
        viewHolder.title.setSelected(hasFocus);
    }
}
