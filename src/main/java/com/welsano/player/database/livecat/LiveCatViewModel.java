/*
 * Holds the category list for the UI. loadCategories reads the table on an io thread and publishes
 * the result through a LiveData, while the add methods write through the repository. Subscriptions
 * are collected so onCleared can drop them.
 */
package com.welsano.player.database.livecat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welsano.player.model.Category;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;


public class LiveCatViewModel extends ViewModel {


    private final LiveCatRepository repository;
    private CompositeDisposable disposables;
    private MutableLiveData<List<Category>> liveData;


    public LiveCatViewModel(LiveCatDao dao) {
        repository = new LiveCatRepository(dao);
        disposables = new CompositeDisposable();
        liveData = new MutableLiveData<>();

    }

    public void loadCategories() {
        // The read runs on Schedulers.io and the result or error is handled on the main thread;
        // its disposable is kept so onCleared can cancel it.
        disposables.add(
                repository.getAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(categories -> setCategories(categories), error -> logError(error))
        );
    }

    private void logError(Throwable error) {

        // String.valueOf keeps a null error message from failing; in that case it logs the text
        // null.
        Log.d("LiveCatViewModel", String.valueOf(error.getMessage()));

    }

    public void setCategories(List<Category> categories) {
        liveData.postValue(categories);
    }

    public void addCategory(Category category) {
        repository.insert(category);
    }

    public void addCategories(List<Category> categories) {
        // Runs synchronously on the caller's thread and replaces the whole table: existing
        // categories are deleted before these are inserted.
        repository.replaceAll(categories);
    }

    public LiveData<List<Category>> getCategories() {
        return liveData;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

}
