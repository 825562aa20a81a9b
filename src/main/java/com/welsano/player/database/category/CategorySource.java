/*
 * Marker type with no members; CategoryRepository implements it.
 */
package com.welsano.player.database.category;

public interface CategorySource {
}
