/*
 * Forwards each call straight to the VodDao it wraps, with no caching or threading of its own. The
 * read methods return the DAO's lazy Single, and replaceAll writes synchronously on the caller's
 * thread.
 */
package com.welsano.player.database.movie;

import io.reactivex.Single;

import com.welsano.player.model.Movie;

import java.util.List;

public class MovieRepository implements MovieDataSource {

    private final VodDao dao;

    public MovieRepository(VodDao dao) {
        this.dao = dao;
    }

    public Single<Movie> getLatestMovie() {
        return this.dao.getLatest();
    }


    public Single<List<Movie>> getByCategory(String categoryId) {
        return this.dao.getByCategory(categoryId);
    }

    public void replaceAll(List<Movie> movies) {
        this.dao.replaceAll(movies);
    }

    public Single<List<Movie>> getRecentMovies() {
        return this.dao.getRecent();
    }

    public Single<List<Movie>> searchByName(String query) {
        return this.dao.getByName(query);
    }
}
