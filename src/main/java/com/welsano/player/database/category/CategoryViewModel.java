/*
 * Holds the category list for the UI: loadCategories reads through the repository on an IO thread
 * and pushes results into a LiveData, saveCategories replaces the stored rows, and onCleared
 * disposes pending reads when the ViewModel is cleared.
 */
package com.welsano.player.database.category;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsano.player.model.SeriesCategory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CategoryViewModel extends ViewModel {
    private MutableLiveData<List<SeriesCategory>> categories;
    private CompositeDisposable disposables;
    private final CategoryRepository repository;

    public CategoryViewModel(CategoryDao dao) {
        super();
        this.repository = new CategoryRepository(dao);
        this.disposables = new CompositeDisposable();
        this.categories = new MutableLiveData<>();
    }

    private void logError(Throwable error) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.d("SeriesCatViewModel", String.valueOf(error.getMessage()));
    }

    private void postCategories(List<SeriesCategory> list) {
        this.categories.postValue(list);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    public void saveCategories(List<SeriesCategory> list) {
        // Runs the delete-and-insert on the calling thread with no scheduler and does not refresh
        // categories; call loadCategories afterwards to see the new rows.
        this.repository.replaceAll(list);
    }

    public LiveData<List<SeriesCategory>> getCategories() {
        return this.categories;
    }

    public void loadCategories() {
        // Each call adds a new entry to disposables, and clear() acts on all of them in
        // onCleared().
        Disposable disposable = this.repository.queryAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> postCategories(list), error -> logError(error));
        this.disposables.add(disposable);
    }
}
