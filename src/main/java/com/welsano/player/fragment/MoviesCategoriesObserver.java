/*
 * Turns each non-null category list emitted by the observed data into category buttons on the
 * movies fragment.
 */
package com.welsano.player.fragment;

import androidx.lifecycle.Observer;

import com.welsano.player.model.VodCategory;

import java.util.List;

class MoviesCategoriesObserver implements Observer<List<VodCategory>> {

    final MoviesFragment fragment;

    MoviesCategoriesObserver(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<VodCategory> items) {
        // A null emission is skipped, so the buttons already shown stay as they are.
        if (items != null) {
            fragment.addCategoryButtons(items);
        }
    }
}
