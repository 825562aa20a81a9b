/*
 * Feeds four series lists to the UI: each load or search method runs a repository query on an IO
 * thread, observes on the main thread and stores the result in its own LiveData holder, while
 * failures are only logged. Subscriptions collect in one CompositeDisposable that onCleared
 * empties. saveSeries writes synchronously and leaves every holder unchanged.
 */
package com.welsano.player.database.series;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsano.player.model.SeriesItem;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SeriesViewModel extends ViewModel {
    /**
     * Each holder is fed by one method only: allSeries by loadAllSeries, categorySeries by
     * searchByCategory, recentSeries by loadRecentSeries, searchSeries by searchByName.
     */
    private MutableLiveData<List<SeriesItem>> allSeries;
    private MutableLiveData<List<SeriesItem>> categorySeries;
    private CompositeDisposable disposables;
    private MutableLiveData<List<SeriesItem>> recentSeries;
    private final SeriesRepository repository;
    private MutableLiveData<List<SeriesItem>> searchSeries;

    public SeriesViewModel(SeriesDao dao) {
        super();
        this.repository = new SeriesRepository(dao);
        this.disposables = new CompositeDisposable();
        this.recentSeries = new MutableLiveData<>();
        this.allSeries = new MutableLiveData<>();
        this.searchSeries = new MutableLiveData<>();
        this.categorySeries = new MutableLiveData<>();
    }

    private void logError(Throwable error) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.d("MovieViewModel", String.valueOf(error.getMessage()));
    }

    private void postAllSeries(List<SeriesItem> items) {
        this.allSeries.postValue(items);
    }

    private void postCategorySeries(List<SeriesItem> items) {
        this.categorySeries.postValue(items);
    }

    private void postRecentSeries(List<SeriesItem> items) {
        this.recentSeries.postValue(items);
    }

    /**
     * Unlike the other three post methods, this one calls setValue, not postValue, on its holder.
     */
    private void postSearchSeries(List<SeriesItem> items) {
        // setValue is allowed here because searchByName observes on the main thread, where
        // LiveData requires setValue to be called.
        this.searchSeries.setValue(items);
    }

    /**
     * Calls clear() on disposables after super.onCleared(), covering every subscription the load
     * and search methods have added.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    public void searchByCategory(String categoryId) {
        // Each call adds another entry to disposables. Earlier entries stay there until clear()
        // runs.
        Disposable disposable = this.repository.queryByCategory(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(items -> postCategorySeries(items), error -> logError(error));
        this.disposables.add(disposable);
    }

    public void saveSeries(List<SeriesItem> items) {
        // Runs on the calling thread with no scheduler; reload to see the new rows in any holder.
        this.repository.replaceAll(items);
    }

    public LiveData<List<SeriesItem>> getCategorySeries() {
        return this.categorySeries;
    }

    public void searchByName(String name) {
        // Each call starts a new query; if two overlap, searchSeries keeps whichever result is
        // delivered last, which need not be for the latest name.
        Disposable disposable = this.repository.queryByName(name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(items -> postSearchSeries(items), error -> logError(error));
        this.disposables.add(disposable);
    }

    public LiveData<List<SeriesItem>> getAllSeries() {
        return this.allSeries;
    }

    public LiveData<List<SeriesItem>> getRecentSeries() {
        return this.recentSeries;
    }

    public LiveData<List<SeriesItem>> getSearchSeries() {
        return this.searchSeries;
    }

    public void loadAllSeries() {
        // Rows arrive newest first by lastModified.
        Disposable disposable = this.repository.queryAllSeries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(items -> postAllSeries(items), error -> logError(error));
        this.disposables.add(disposable);
    }

    public void loadRecentSeries() {
        // Same ordering as loadAllSeries, capped at ten rows.
        Disposable disposable = this.repository.queryRecentSeries().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(items -> postRecentSeries(items), error -> logError(error));
        this.disposables.add(disposable);
    }
}
