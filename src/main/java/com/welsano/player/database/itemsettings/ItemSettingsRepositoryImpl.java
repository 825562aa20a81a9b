/*
 * Public wrapper over an ItemSettingsBase. Each method forwards unchanged to the package-private
 * DAO method of the same name, adding no threading, caching or other logic.
 */
package com.welsano.player.database.itemsettings;

import com.welsano.player.model.ItemSetting;

import io.reactivex.Single;

import java.util.List;

public class ItemSettingsRepositoryImpl implements ItemSettingsRepository {

    private final ItemSettingsBase dao;

    public ItemSettingsRepositoryImpl(ItemSettingsBase dao) {
        this.dao = dao;
    }

    public Single<List<ItemSetting>> getByOrigin(int origin) {
        return dao.getByOrigin(origin);
    }

    public void save(ItemSetting itemSetting) {
        dao.save(itemSetting);
    }

    public void saveAll(List<ItemSetting> itemSettings) {
        dao.saveAll(itemSettings);
    }
}
