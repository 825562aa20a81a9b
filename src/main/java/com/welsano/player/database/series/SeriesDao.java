/*
 * Declares the series table's queries, each returning its list as an RxJava Single, along with
 * clearing and bulk storing. replaceAll runs the delete before the insert, so afterwards the table
 * holds only the given items.
 */
package com.welsano.player.database.series;

import com.welsano.player.model.SeriesItem;

import io.reactivex.Single;

import java.util.List;

public abstract class SeriesDao {

  abstract Single<List<SeriesItem>> getAll();

  abstract Single<List<SeriesItem>> getRecent();

  abstract Single<List<SeriesItem>> getByCategoryId(String categoryId);

  abstract Single<List<SeriesItem>> getByName(String name);

  abstract void deleteAll();

  abstract void insertAll(List<SeriesItem> items);

  // Clears the table, then stores the given series.
  void replaceAll(List<SeriesItem> items) {
    deleteAll();
    insertAll(items);
  }
}
