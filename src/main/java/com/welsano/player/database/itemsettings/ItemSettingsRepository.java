/*
 * Declares no methods; ItemSettingsRepositoryImpl adds its operations as its own public methods.
 */
package com.welsano.player.database.itemsettings;

public interface ItemSettingsRepository {
}
