package com.welsano.player.database.itemsettings;

class ItemSettingsDelete extends b.p.l {
    final ItemSettingsDao dao;

    ItemSettingsDelete(ItemSettingsDao itemSettingsDao, b.p.h_2 roomDatabase) {
        super(roomDatabase);
        this.dao = itemSettingsDao;
    }

    @Override
    public String c() {
        // Removes only the row matching both origin and entityId; a NULL entityId matches nothing.
        return "DELETE from item_settings_table where origin = ? AND EntityId =?";
    }
}
