/*
 * Writes one ItemSetting row through Room's insertion adapter, which ItemSettingsDao.insert runs
 * inside its own transaction.
 */
package com.welsano.player.database.itemsettings;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsano.player.model.ItemSetting;

/**
 * Binds an ItemSetting into the six columns in the order listed in createQuery().
 */
class ItemSettingsInsertAdapter extends EntityInsertionAdapter<ItemSetting> {
    final ItemSettingsDao dao;

    ItemSettingsInsertAdapter(ItemSettingsDao itemSettingsDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = itemSettingsDao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a setting that has no id yet does not write
        // 0 as its key. OR REPLACE makes a row that clashes on a unique or primary key overwrite
        // the stored one instead of failing.
        return "INSERT OR REPLACE INTO `item_settings_table`(`id`,`entityId`,`itemOrder`,`isFavorite`,`isLocked`,`origin`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ItemSetting itemSetting) {
        // getId() goes to parameter 1, the one wrapped in nullif.
        supportSQLiteStatement.bindLong(1, itemSetting.getId());
        if (itemSetting.getEntityId() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, itemSetting.getEntityId());
        }
        supportSQLiteStatement.bindLong(3, itemSetting.getItemOrder());
        supportSQLiteStatement.bindLong(4, itemSetting.isFavorite() ? 1 : 0);
        supportSQLiteStatement.bindLong(5, itemSetting.isLocked() ? 1 : 0);
        supportSQLiteStatement.bindLong(6, itemSetting.getOrigin());
    }
}
