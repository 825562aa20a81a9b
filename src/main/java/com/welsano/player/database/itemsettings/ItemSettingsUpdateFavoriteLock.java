package com.welsano.player.database.itemsettings;

class ItemSettingsUpdateFavoriteLock extends b.p.l {
    final ItemSettingsDao dao;

    ItemSettingsUpdateFavoriteLock(ItemSettingsDao itemSettingsDao, b.p.h_2 roomDatabase) {
        super(roomDatabase);
        this.dao = itemSettingsDao;
    }

    @Override
    public String c() {
        // Placeholders run order, favorite, locked, origin, entityId; updateFavoriteLock binds in
        // exactly that order.
        return "UPDATE item_settings_table SET itemOrder=?, isFavorite =?, isLocked=? where origin = ? AND EntityId =?";
    }
}
