/*
 * Supplies the DELETE statement that removes the settings row for one origin and entity id.
 * Callers bind origin as parameter 1 and entity id as parameter 2.
 */
package com.welsano.player.database.itemsettings;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ItemSettingsDelete extends SharedSQLiteStatement {
    final ItemSettingsDao dao;

    ItemSettingsDelete(ItemSettingsDao itemSettingsDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = itemSettingsDao;
    }

    @Override
    public String createQuery() {
        return "DELETE from item_settings_table where origin = ? AND EntityId =?";
    }
}
