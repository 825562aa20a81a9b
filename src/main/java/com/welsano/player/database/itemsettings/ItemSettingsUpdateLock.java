/*
 * Supplies the UPDATE that sets only order and locked for the row matching origin and entity id,
 * leaving isFavorite as stored. ItemSettingsDao.updateLock binds its four parameters.
 */
package com.welsano.player.database.itemsettings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ItemSettingsUpdateLock extends SharedSQLiteStatement {
    final ItemSettingsDao dao;

    ItemSettingsUpdateLock(ItemSettingsDao itemSettingsDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = itemSettingsDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE item_settings_table SET itemOrder=?, isLocked=? where origin = ? AND EntityId =?";
    }
}
