package com.welsano.player.database.itemsettings;

class ItemSettingsUpdateLock extends b.p.l {
    final ItemSettingsDao dao;

    ItemSettingsUpdateLock(ItemSettingsDao itemSettingsDao, b.p.h_2 roomDatabase) {
        super(roomDatabase);
        this.dao = itemSettingsDao;
    }

    @Override
    public String c() {
        // Binds order, locked, origin, entityId; origin comes before entityId here, unlike the
        // method's parameters.
        return "UPDATE item_settings_table SET itemOrder=?, isLocked=? where origin = ? AND EntityId =?";
    }
}
