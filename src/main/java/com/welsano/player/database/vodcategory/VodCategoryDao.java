package com.welsano.player.database.vodcategory;

import com.welsano.player.model.Category2;

import io.reactivex.Single;

import java.util.List;

public abstract class VodCategoryDao {

  abstract Single<List<Category2>> getAll();

  abstract void deleteAll();

  abstract void insertAll(List<Category2> items);

  // Clears the table, then stores the given categories.
  void replaceAll(List<Category2> items) {
    // Delete runs before insert, so rows absent from items are gone afterwards.
    deleteAll();
    insertAll(items);
  }
}
