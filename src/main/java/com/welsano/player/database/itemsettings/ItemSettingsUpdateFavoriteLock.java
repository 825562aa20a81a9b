/*
 * Supplies the UPDATE that sets order, favorite and locked for the row matching origin and entity
 * id. ItemSettingsDao.updateFavoriteLock binds those five parameters in that order.
 */
package com.welsano.player.database.itemsettings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ItemSettingsUpdateFavoriteLock extends SharedSQLiteStatement {
    final ItemSettingsDao dao;

    ItemSettingsUpdateFavoriteLock(ItemSettingsDao itemSettingsDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = itemSettingsDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE item_settings_table SET itemOrder=?, isFavorite =?, isLocked=? where origin = ? AND EntityId =?";
    }
}
