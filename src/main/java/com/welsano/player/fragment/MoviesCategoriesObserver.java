package com.welsano.player.fragment;

import androidx.lifecycle.Observer;

import com.welsano.player.model.Category2;

import java.util.List;

/**
 * Null lists are ignored, so no category buttons are built for them.
 */
class MoviesCategoriesObserver implements Observer<List<Category2>> {

    final MoviesFragment fragment;

    MoviesCategoriesObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Category2> items) {
        if (items != null) {
            fragment.addCategoryButtons(items);
        }
    }
}
