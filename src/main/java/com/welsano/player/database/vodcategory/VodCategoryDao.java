/*
 * Declares reading the VOD categories as a Single, plus clearing and bulk storing them. replaceAll
 * deletes before it inserts, so only the given categories remain.
 */
package com.welsano.player.database.vodcategory;

import com.welsano.player.model.VodCategory;

import io.reactivex.Single;

import java.util.List;

public abstract class VodCategoryDao {

  abstract Single<List<VodCategory>> getAll();

  abstract void deleteAll();

  abstract void insertAll(List<VodCategory> items);

  // Clears the table, then stores the given categories.
  void replaceAll(List<VodCategory> items) {
    deleteAll();
    insertAll(items);
  }
}
