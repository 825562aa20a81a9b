package com.welsano.player.database.category;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.lifecycle.z;

import com.welsano.player.model.SeriesCategory;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.List;

/**
 * Exposes one list of categories. loadCategories queries anew on each call and posts the result
 * into it.
 */
public class CategoryViewModel extends z {
    private r<List<SeriesCategory>> categories;
    private a_2 disposables;
    private final CategoryRepository repository;

    public CategoryViewModel(CategoryDao dao) {
        super();
        this.repository = new CategoryRepository(dao);
        this.disposables = new a_2();
        // Created in the constructor, so getCategories never returns null.
        this.categories = new r<>();
    }

    private void logError(Throwable error) {
        Log.d("SeriesCatViewModel", error.getMessage());
    }

    private void postCategories(List<SeriesCategory> list) {
        this.categories.a(list);
    }

    @Override
    protected void a() {
        super.a();
        this.disposables.a();
    }

    public void saveCategories(List<SeriesCategory> list) {
        this.repository.replaceAll(list);
    }

    public LiveData<List<SeriesCategory>> getCategories() {
        return this.categories;
    }

    public void loadCategories() {
        // Each call adds a new entry to disposables, and a() acts on all of them after super.a().
        b_2 disposable = this.repository.queryAll().b(e.a.i.b_2.b()).a(e.a.a.b.b_2.a()).a(list -> postCategories(list), error -> logError(error));
        this.disposables.b(disposable);
    }
}
