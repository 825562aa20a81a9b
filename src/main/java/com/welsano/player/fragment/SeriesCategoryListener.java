/*
 * When a category radio button is checked, looks up that series category and searches the fragment
 * by its id.
 */
package com.welsano.player.fragment;

import android.widget.RadioGroup;

import com.welsano.player.model.SeriesCategory;

import java.util.List;

class SeriesCategoryListener implements RadioGroup.OnCheckedChangeListener {

    final SeriesFragment fragment;
    final List categories;

    SeriesCategoryListener(SeriesFragment fragment, List categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is used as a list index, so button ids must match positions; unlike
        // movies, the id is not stored.
        SeriesCategory category = (SeriesCategory) categories.get(checkedId);
        fragment.search(category.getCategoryId());
    }
}
