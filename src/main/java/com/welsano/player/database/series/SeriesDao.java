package com.welsano.player.database.series;

import com.welsano.player.model.SeriesItem;

import e.a.v;

import java.util.List;

public abstract class SeriesDao {

  abstract v<List<SeriesItem>> getAll();

  abstract v<List<SeriesItem>> getAllSeries();

  abstract v<List<SeriesItem>> getByCategoryId(String categoryId);

  abstract v<List<SeriesItem>> getByCategory(String categoryId);

  abstract void deleteAll();

  abstract void insertAll(List<SeriesItem> items);

  // Clears the table, then stores the given series.
  void replaceAll(List<SeriesItem> items) {
    // Delete runs before insert, so rows absent from items are gone afterwards.
    deleteAll();
    insertAll(items);
  }
}
