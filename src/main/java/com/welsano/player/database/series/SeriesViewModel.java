package com.welsano.player.database.series;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.lifecycle.z;

import com.welsano.player.model.SeriesItem;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.List;

/**
 * Holds one observable list per query. Each load or search call runs a new query and posts its
 * result into the matching field.
 */
public class SeriesViewModel extends z {
    private r<List<SeriesItem>> allSeries;
    private r<List<SeriesItem>> categorySeries;
    private a_2 disposables;
    private r<List<SeriesItem>> recentSeries;
    private final SeriesRepository repository;
    private r<List<SeriesItem>> searchSeries;

    public SeriesViewModel(SeriesDao dao) {
        super();
        this.repository = new SeriesRepository(dao);
        this.disposables = new a_2();
        // All four holders exist from construction on, so the getters never return null.
        this.recentSeries = new r<>();
        this.allSeries = new r<>();
        this.searchSeries = new r<>();
        this.categorySeries = new r<>();
    }

    private void logError(Throwable error) {
        Log.d("MovieViewModel", error.getMessage());
    }

    private void postAllSeries(List<SeriesItem> items) {
        this.allSeries.a(items);
    }

    private void postCategorySeries(List<SeriesItem> items) {
        this.categorySeries.a(items);
    }

    private void postRecentSeries(List<SeriesItem> items) {
        this.recentSeries.a(items);
    }

    /**
     * Unlike the other three post methods, this one calls b(), not a(), on its holder.
     */
    private void postSearchSeries(List<SeriesItem> items) {
        this.searchSeries.b(items);
    }

    /**
     * Calls a() on disposables after super.a(), covering every subscription the load and search
     * methods have added.
     */
    @Override
    protected void a() {
        super.a();
        this.disposables.a();
    }

    public void searchByCategory(String categoryId) {
        // Each call adds another entry to disposables. Earlier entries stay there until a() runs.
        b_2 disposable = this.repository.queryByCategory(categoryId).b(e.a.i.b_2.b()).a(e.a.a.b.b_2.a()).a(items -> postCategorySeries(items), error -> logError(error));
        this.disposables.b(disposable);
    }

    /**
     * Calls replaceAll directly on the caller's thread. Unlike the queries, no scheduler is
     * applied here.
     */
    public void saveSeries(List<SeriesItem> items) {
        this.repository.replaceAll(items);
    }

    public LiveData<List<SeriesItem>> getCategorySeries() {
        return this.categorySeries;
    }

    public void searchByName(String name) {
        b_2 disposable = this.repository.queryByName(name).b(e.a.i.b_2.b()).a(e.a.a.b.b_2.a()).a(items -> postSearchSeries(items), error -> logError(error));
        this.disposables.b(disposable);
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
        b_2 disposable = this.repository.queryAllSeries().b(e.a.i.b_2.b()).a(e.a.a.b.b_2.a()).a(items -> postAllSeries(items), error -> logError(error));
        this.disposables.b(disposable);
    }

    public void loadRecentSeries() {
        b_2 disposable = this.repository.queryRecentSeries().b(e.a.i.b_2.b()).a(e.a.a.b.b_2.a()).a(items -> postRecentSeries(items), error -> logError(error));
        this.disposables.b(disposable);
    }
}
