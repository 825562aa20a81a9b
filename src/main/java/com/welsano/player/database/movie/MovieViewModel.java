package com.welsano.player.database.movie;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsano.player.model.Movie;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Each load method queries on the io scheduler and delivers the result on the main thread, into
 * its own LiveData.
 */
public class MovieViewModel extends ViewModel {

    private final MovieRepository repository;
    private CompositeDisposable disposables;

    private MutableLiveData<List<Movie>> recentMovies;
    private MutableLiveData<List<Movie>> searchResults;
    private MutableLiveData<List<Movie>> cachedMovies;
    private MutableLiveData<List<Movie>> categoryMovies;
    private MutableLiveData<Movie> latestMovie;

    @Inject
    public MovieViewModel(VodDao dao) {
        // The repository is built here from the injected DAO, not injected itself.
        this.repository = new MovieRepository(dao);

        this.disposables = new CompositeDisposable();

        this.recentMovies = new MutableLiveData();
        this.searchResults = new MutableLiveData();
        this.cachedMovies = new MutableLiveData();
        this.categoryMovies = new MutableLiveData();

        this.latestMovie = new MutableLiveData();
    }

    /**
     * loaded the recent movies form database async!
     *
     * @see #loadRecentMovies()
     */
    public void loadRecentMovies() {
        // Each call adds another subscription. When calls overlap, all of them post, and the one
        // that finishes last sets the value.
        Disposable disposable = repository.getRecentMovies()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postRecentMovies,
                        this::logError);

        disposables.add(disposable);
    }

    public LiveData<List<Movie>> getRecentMovies() {
        return recentMovies;
    }

    /**
     * Load latest movie form database async!
     *
     * @see #loadLatestMovie()
     */
    public void loadLatestMovie() {
        // With an empty table this ends in logError, and latestMovie keeps its previous value.
        Disposable disposable = repository.getLatestMovie()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postLatestMovie,
                        this::logError);
        disposables.add(disposable);
    }

    /**
     * get the latest movie from store!
     * this should called after {@link #loadLatestMovie()} call
     *
     * @see #loadLatestMovie()
     */
    public LiveData<Movie> getLatestMovie() {
        return latestMovie;
    }

    /**
     * search by name from movie table!
     *
     * @param query is the searching movie name
     * @see #getSearchResults()
     */
    public void searchByName(String query) {
        Disposable disposable = repository.searchByName(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postSearchResults,
                        this::logError);
        disposables.add(disposable);
    }

    /**
     * get the search result
     * this should be get called after {@link #searchByName(String)}
     *
     * @return a list of founded movie
     * @see #searchByName(String)
     */
    public LiveData<List<Movie>> getSearchResults() {
        return searchResults;
    }

    /**
     * get movie by categoryId from movie database table!
     *
     * @param categoryId is the id if the category
     * @see #getCategoryMovies()
     */
    public void loadByCategory(String categoryId) {
        Disposable disposable = repository.getByCategory(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::postCategoryMovies,
                        this::logError);

        disposables.add(disposable);
    }

    /**
     * @return a list of category's movie's!
     * @see #loadByCategory(String)
     */
    public LiveData<List<Movie>> getCategoryMovies() {
        return categoryMovies;
    }

    /**
     * insert a list if fetched movies into database!
     *
     * @param movies a list of movies to save into room database!
     */
    public void saveMovies(List<Movie> movies) {
        // This runs on the calling thread, because replaceAll is not wrapped in a Single.
        repository.replaceAll(movies);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // clear() disposes the pending queries, so none of them posts after the ViewModel is gone.
        disposables.clear();
    }

    private void postRecentMovies(List<Movie> movies) {
        recentMovies.postValue(movies);
    }

    private void postSearchResults(List<Movie> movies) {
        // setValue is allowed here because observeOn runs this callback on the main thread.
        searchResults.setValue(movies);
    }

    private void postCategoryMovies(List<Movie> movies) {
        categoryMovies.postValue(movies);
    }

    private void postLatestMovie(Movie latestMovie) {
        this.latestMovie.postValue(latestMovie);
    }

    private void logError(Throwable throwable) {
        Log.d("MovieViewModel", String.valueOf(throwable.getMessage()));
    }

}
