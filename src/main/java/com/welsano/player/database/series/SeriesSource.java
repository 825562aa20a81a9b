/*
 * Marker type with no members; SeriesRepository implements it.
 */
package com.welsano.player.database.series;

public interface SeriesSource {
}
