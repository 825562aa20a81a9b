/*
 * Declares no members; VodCategoryRepository implements it without taking methods from it.
 */
package com.welsano.player.database.vodcategory;

public interface VodCategorySource {
}
