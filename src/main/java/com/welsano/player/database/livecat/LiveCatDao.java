/*
 * Declares the data-access operations for live categories; replaceAll is built from deleteAll then
 * insertAll, so subclasses only supply the basic operations.
 */
package com.welsano.player.database.livecat;

import com.welsano.player.model.Category;

import io.reactivex.Single;

import java.util.List;

public abstract class LiveCatDao {

    abstract Single<List<Category>> getAll();

    abstract void insert(Category category);

    abstract void deleteAll();

    abstract void insertAll(List<Category> categories);

    void replaceAll(List<Category> categories) {
        deleteAll();
        insertAll(categories);
    }

}
