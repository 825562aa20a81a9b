/*
 * Declares the movie data-access operations. replaceAll deletes every row and then inserts the new
 * list; it opens no transaction itself, so any atomicity has to come from the caller or a
 * subclass.
 */
package com.welsano.player.database.movie;

import com.welsano.player.model.Movie;

import io.reactivex.Single;

import java.util.List;

public abstract class VodDao {

    void replaceAll(List<Movie> movies) {
        deleteAll();
        insertAll(movies);
    }

    abstract Single<List<Movie>> getRecent();

    abstract Single<List<Movie>> getByName(String name);

    abstract Single<List<Movie>> getByCategory(String categoryId);

    abstract Single<Movie> getLatest();

    abstract void deleteAll();

    abstract void insertAll(List<Movie> movies);

}
