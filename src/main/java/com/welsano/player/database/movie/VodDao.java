package com.welsano.player.database.movie;

import com.welsano.player.model.Movie;

import e.a.v;

import java.util.List;

public abstract class VodDao {

    /**
     * Delete must run before insert, or the newly inserted movies would be wiped too.
     */
    void replaceAll(List<Movie> movies) {
        deleteAll();
        insertAll(movies);
    }

    abstract v<List<Movie>> getAll();

    abstract v<List<Movie>> getByType(String Type);

    abstract v<List<Movie>> getByCategory(String categoryId);

    abstract v<Movie> getOne();

    abstract void deleteAll();

    abstract void insertAll(List<Movie> category);

}
