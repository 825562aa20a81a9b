/*
 * When saved item settings arrive, copies the locked flag and position of each type 2 setting onto
 * every category in items whose id equals the setting's entity id. The whole list, merged or not,
 * then goes to the channel category view model.
 */
package com.welsano.player.activities;

import androidx.lifecycle.Observer;

import com.welsano.player.model.Category;
import com.welsano.player.model.ItemSetting;

import java.util.List;

class FavoritesMergeObserver implements Observer<List<ItemSetting>> {

    final SplashScreen screen;
    /**
     * A raw List; onChanged reads its elements as Category.
     */
    final List items;

    FavoritesMergeObserver(
            SplashScreen screen,
            List items
    ) {
        this.screen = screen;
        this.items = items;
    }

    @Override
    public void onChanged(List<ItemSetting> favorites) {
        // A null settings list skips the merge, but the categories are still added below.
        if (favorites != null) {
            for (ItemSetting favorite : favorites) {
                // Every setting is compared with every category: 3 settings and 40 categories give
                // 120 checks. A later matching setting overwrites an earlier one on the same
                // category.
                for (Category category : (List<Category>) items) {
                    // Copy the setting of type 2 onto
                    // the category with the same id
                    if (
                            favorite.getEntityId().equals(
                                    category.getCategoryId()
                            ) && favorite.getType() == 2
                    ) {
                        category.setLocked(
                                favorite.getLocked()
                        );
                        category.setPosition(
                                favorite.getPosition()
                        );
                    }
                }
            }
        }
        // Reached on both the null and the non-null path.
        screen.channelCategoryViewModel.addCategories(items);
    }
}
