/*
 * Declares the storage operations for per-item settings keyed by entity id and origin, and builds
 * an upsert on top of them. save and saveAll call countByEntity for each setting, then either
 * update the existing row or insert a new one. Subclasses supply the five abstract operations. The
 * check and the write are separate calls, and ItemSettingsDao wraps each upsert in one
 * transaction.
 */
package com.welsano.player.database.itemsettings;

import com.welsano.player.model.ItemSetting;

import io.reactivex.Single;

import java.util.List;

public abstract class ItemSettingsBase {

    abstract void insert(ItemSetting itemSetting);

    abstract void updateFavoriteLock(int order, boolean favorite, boolean locked, String entityId, int origin);

    abstract void updateLock(int order, boolean locked, String entityId, int origin);

    abstract Single<List<ItemSetting>> getByOrigin(int origin);

    abstract int countByEntity(String entityId, int origin);

    // Existing rows only get their order and lock updated; the favorite flag is left as stored.
    void saveAll(List<ItemSetting> itemSettings) {
        for (ItemSetting itemSetting : itemSettings) {
            if (countByEntity(itemSetting.getEntityId(), itemSetting.getOrigin()) > 0) {
                updateLock(itemSetting.getItemOrder(), itemSetting.isLocked(), itemSetting.getEntityId(), itemSetting.getOrigin());
            } else {
                insert(itemSetting);
            }
        }
    }

    /**
     * Unlike saveAll, a single save also overwrites the stored favorite flag with the one passed
     * in.
     */
    void save(ItemSetting itemSetting) {
        if (countByEntity(itemSetting.getEntityId(), itemSetting.getOrigin()) > 0) {
            updateFavoriteLock(itemSetting.getItemOrder(), itemSetting.isFavorite(), itemSetting.isLocked(), itemSetting.getEntityId(), itemSetting.getOrigin());
        } else {
            insert(itemSetting);
        }
    }
}
