/*
 * Marker interface for the category repository; it declares no methods.
 */
package com.welsano.player.database.livecat;

public interface LiveCatRepositoryApi {
}
