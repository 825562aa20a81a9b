package com.welsano.player.activities;

import androidx.lifecycle.Observer;

import com.welsano.player.model.Category;

import java.util.List;

// Defines an observer for the
// categories LiveData<List<Category>>.
// When categories are set, it triggers
// the live streams fetching of the
// current category
class LiveCategoriesObserver implements Observer<List<Category>> {

    // Store the activity
    final LiveActivity activity;

    // Store the activity
    LiveCategoriesObserver(LiveActivity activity) {
        // The activity reference is kept so onChanged can update its adapter and trigger loading.
        this.activity = activity;
    }

    /**
     * The categories are pushed to the adapter before the lookup, so packagePosition must be a
     * valid index into the new list.
     */
    @Override
    public void onChanged(List<Category> categories){
        // Set categories
        activity.packagesAdapter.setCategories(categories);

        // Trigger current category live streams fetching
        activity.loadChannels(
                activity.packagesAdapter.getCategory(
                        activity.packagePosition
                ).getCategoryId()

        );
    }
}
