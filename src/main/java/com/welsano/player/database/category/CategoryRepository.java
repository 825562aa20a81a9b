/*
 * Passes category reads and writes straight to the DAO it is given; queryAll stays deferred until
 * subscription, while replaceAll runs synchronously on the caller's thread.
 */
package com.welsano.player.database.category;

import com.welsano.player.model.SeriesCategory;

import io.reactivex.Single;

import java.util.List;

public class CategoryRepository implements CategorySource {
    private final CategoryDao dao;

    public CategoryRepository(CategoryDao dao) {
        super();
        this.dao = dao;
    }

    public Single<List<SeriesCategory>> queryAll() {
        return this.dao.queryAll();
    }

    public void replaceAll(List<SeriesCategory> categories) {
        this.dao.replaceAll(categories);
    }
}
