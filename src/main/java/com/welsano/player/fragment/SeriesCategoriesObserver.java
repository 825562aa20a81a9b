/*
 * Turns each non-null series category list emitted by the observed data into category buttons on
 * the series fragment.
 */
package com.welsano.player.fragment;

import androidx.lifecycle.Observer;

import com.welsano.player.model.SeriesCategory;

import java.util.List;

class SeriesCategoriesObserver implements Observer<List<SeriesCategory>> {

    final SeriesFragment fragment;

    SeriesCategoriesObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<SeriesCategory> categories) {
        // A null emission is skipped, so the buttons already shown stay as they are.
        if (categories != null) {
            fragment.addCategoryButtons(categories);
        }
    }
}
