/*
 * Passes series reads and writes straight to the DAO: each query method returns that DAO's
 * deferred Single unchanged, and replaceAll runs the delete-and-insert synchronously on the
 * caller's thread.
 */
package com.welsano.player.database.series;

import com.welsano.player.model.SeriesItem;

import io.reactivex.Single;

import java.util.List;

public class SeriesRepository implements SeriesSource {
    private final SeriesDao dao;

    public SeriesRepository(SeriesDao dao) {
        super();
        this.dao = dao;
    }

    public Single<List<SeriesItem>> queryAllSeries() {
        return this.dao.getAll();
    }

    /**
     * A null categoryId is bound as NULL, and categoryId=NULL matches no row in SQL.
     */
    public Single<List<SeriesItem>> queryByCategory(String categoryId) {
        return this.dao.getByCategoryId(categoryId);
    }

    public void replaceAll(List<SeriesItem> items) {
        this.dao.replaceAll(items);
    }

    public Single<List<SeriesItem>> queryRecentSeries() {
        return this.dao.getRecent();
    }

    /**
     * Goes to getByName, whose SQL filters on a substring of name.
     */
    public Single<List<SeriesItem>> queryByName(String name) {
        return this.dao.getByName(name);
    }
}
