/*
 * Declares category storage as abstract delete, insert and query steps; replaceAll chains
 * deleteAll then insertAll, so old rows go before the new list is written.
 */
package com.welsano.player.database.category;

import com.welsano.player.model.SeriesCategory;

import io.reactivex.Single;

import java.util.List;

public abstract class CategoryDao {
    public CategoryDao() {
        super();
    }

    abstract void deleteAll();

    abstract void insertAll(List<SeriesCategory> categories);

    void replaceAll(List<SeriesCategory> categories) {
        this.deleteAll();
        this.insertAll(categories);
    }

    abstract Single<List<SeriesCategory>> queryAll();
}
