/*
 * Empty interface; MovieRepository implements it without adding any methods.
 */
package com.welsano.player.database.movie;

public interface MovieDataSource {
}
