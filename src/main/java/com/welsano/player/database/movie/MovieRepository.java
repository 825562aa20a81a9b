package com.welsano.player.database.movie;

import io.reactivex.Single;

import com.welsano.player.model.Movie;

import java.util.List;

/**
 * Passes every call straight to VodDao, with no caching and no thread switching.
 */
public class MovieRepository implements MovieDataSource {

    private final VodDao database;

    public MovieRepository(VodDao database) {
        this.database = database;
    }

    public Single<Movie> getLatestMovie() {
        return this.database.getOne();
    }


    public Single<List<Movie>> getByCategory(String categoryId) {
        return this.database.getByCategory(categoryId);
    }

    public void insertAll(List<Movie> movies) {
        // Saving goes through replaceAll, which MovieDaoImpl runs as one transaction.
        this.database.replaceAll(movies);
    }

    public Single<List<Movie>> getRecentMovies() {
        return this.database.getAll();
    }

    public Single<List<Movie>> searchByName(String query) {
        return this.database.getByType(query);
    }
}
