/*
 * Callable behind ItemSettingsDao.getByOrigin's Single. Each call() runs the bound query against
 * the DAO's database and maps every cursor row to an ItemSetting. The query is released only when
 * this object is finalized.
 */
package com.welsano.player.database.itemsettings;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.welsano.player.model.ItemSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ItemSettingsQuery implements Callable<List<ItemSetting>> {
    final ItemSettingsDao dao;
    final RoomSQLiteQuery statement;

    ItemSettingsQuery(ItemSettingsDao itemSettingsDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = itemSettingsDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<ItemSetting> call() throws Exception {
        Cursor cursor = this.dao.database.query(this.statement);
        try {
            // Columns are located by name, so the mapping does not depend on the table's column
            // order. A missing column throws IllegalArgumentException, which the Single delivers
            // as an error.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int entityIdIndex = cursor.getColumnIndexOrThrow("entityId");
            int itemOrderIndex = cursor.getColumnIndexOrThrow("itemOrder");
            int isFavoriteIndex = cursor.getColumnIndexOrThrow("isFavorite");
            int isLockedIndex = cursor.getColumnIndexOrThrow("isLocked");
            int originIndex = cursor.getColumnIndexOrThrow("origin");
            // An empty result yields an empty list, not null.
            ArrayList<ItemSetting> settings = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Any stored integer other than 0 reads back as true for the favorite and locked
                // flags.
                settings.add(new ItemSetting(cursor.getInt(idIndex), cursor.getString(entityIdIndex), cursor.getInt(itemOrderIndex), cursor.getInt(isFavoriteIndex) != 0, cursor.getInt(isLockedIndex) != 0, cursor.getInt(originIndex)));
            }
            return settings;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        this.statement.release();
    }
}
