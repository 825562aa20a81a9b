/*
 * Passes calls between the view model and LiveCatDao; each method calls the matching DAO method
 * directly on the caller's thread, adding no caching or scheduling of its own.
 */
package com.welsano.player.database.livecat;

import com.welsano.player.model.Category;

import io.reactivex.Single;

import java.util.List;

public class LiveCatRepository implements LiveCatRepositoryApi {

    private final LiveCatDao dao;

    public LiveCatRepository(LiveCatDao dao) {
        this.dao = dao;
    }

    public void insert(Category category) {
        dao.insert(category);
    }

    public Single<List<Category>> getAll() {

        return dao.getAll();
    }

    public void replaceAll(List<Category> categories) {
        dao.replaceAll(categories);
    }

}
