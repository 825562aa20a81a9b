package com.welsano.player.database.itemsettings;

import com.welsano.player.model.ItemSetting;

/**
 * Binds an ItemSetting into the six columns in the order listed in c().
 */
class ItemSettingsInsertAdapter extends b.p.d_2<ItemSetting> {
    final ItemSettingsDao dao;

    ItemSettingsInsertAdapter(ItemSettingsDao itemSettingsDao, b.p.h_2 roomDatabase) {
        super(roomDatabase);
        this.dao = itemSettingsDao;
    }

    @Override
    public String c() {
        // nullif sends an id of 0 as NULL, so a new setting is not stored under id 0; OR REPLACE
        // overwrites a row clashing on a unique key.
        return "INSERT OR REPLACE INTO `item_settings_table`(`id`,`entityId`,`itemOrder`,`isFavorite`,`isLocked`,`origin`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void a(b.q.a.f_2 supportSQLiteStatement, ItemSetting itemSetting) {
        supportSQLiteStatement.a(1, (long) itemSetting.getId());
        // A null entityId is stored as NULL, which countByEntity never matches.
        if (itemSetting.getEntityId() == null) {
            supportSQLiteStatement.a(2);
        } else {
            supportSQLiteStatement.a(2, itemSetting.getEntityId());
        }
        supportSQLiteStatement.a(3, (long) itemSetting.getItemOrder());
        supportSQLiteStatement.a(4, (long) (itemSetting.isFavorite() ? 1 : 0));
        supportSQLiteStatement.a(5, (long) (itemSetting.isLocked() ? 1 : 0));
        supportSQLiteStatement.a(6, (long) itemSetting.getOrigin());
    }
}
