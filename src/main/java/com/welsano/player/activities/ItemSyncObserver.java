/*
 * Merges stored item settings into a list of categories and then hands that list to MainActivity's
 * package view model. The categories are changed in place, and the hand-off happens even when the
 * settings list is null.
 */
package com.welsano.player.activities;

import androidx.lifecycle.Observer;

import com.welsano.player.model.ItemSetting;
import com.welsano.player.model.Category;

import java.util.List;

class ItemSyncObserver implements Observer<List<ItemSetting>> {
    final MainActivity activity;
    final List categories;

    ItemSyncObserver(MainActivity mainActivity, List list) {
        this.activity = mainActivity;
        this.categories = list;
    }

    @Override
    public void onChanged(List<ItemSetting> list) {
        if (list != null) {
            // Copy the stored type 2 settings onto the categories with the same id
            for (ItemSetting itemSetting : list) {
                for (Category category : (List<Category>) this.categories) {
                    // When several matching settings share one category id, the last one in the
                    // list sets the final locked flag and position.
                    if (itemSetting.getItemId().equals(category.getCategoryId()) && itemSetting.getType() == 2) {
                        category.setLocked(itemSetting.getLocked());
                        category.setPosition(itemSetting.getPosition());
                    }
                }
            }
        }
        this.activity.packageViewModel.addCategories(this.categories);
    }
}
