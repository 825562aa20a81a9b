/*
 * When a category radio button is checked, looks up that category, stores its id as the fragment's
 * query and runs a search with it.
 */
package com.welsano.player.fragment;

import android.widget.RadioGroup;

import com.welsano.player.model.VodCategory;

import java.util.List;

class MoviesCategoryListener implements RadioGroup.OnCheckedChangeListener {

    final MoviesFragment fragment;
    final List categories;

    MoviesCategoryListener(MoviesFragment fragment, List categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button id is used directly as a list index, so ids must match positions: id
        // 2 picks the third category.
        VodCategory category = (VodCategory) categories.get(checkedId);
        // The query is kept on the fragment so that an emptied search box can return to this
        // category.
        fragment.query = category.getCategoryId();
        fragment.search(fragment.query);
    }
}
