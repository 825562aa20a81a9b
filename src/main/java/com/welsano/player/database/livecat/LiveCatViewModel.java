package com.welsano.player.database.livecat;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r;

import com.welsano.player.model.Category;

import e.a.b.a_2;

import java.util.List;


public class LiveCatViewModel extends ViewModel {


    private final LiveCatRepository repository;
    private a_2 disposables;
    private r<List<Category>> liveData;


    public LiveCatViewModel(LiveCatDao dao) {
        repository = new LiveCatRepository(dao);
        disposables = new a_2();
        liveData = new r<>();

    }

    /**
     * Each call adds another subscription. All of them are disposed together in onCleared.
     */
    public void loadCategories() {
        disposables.b(
                repository.getAll()
                        .b(e.a.i.b_2.b())
                        .a(e.a.a.b.b_2.a())
                        .a(categories -> setCategories(categories), error -> logError(error))
        );
    }

    private void logError(Throwable error) {

        // String.valueOf turns a null message into the text null. On error, liveData keeps its
        // previous value.
        Log.d("LiveCatViewModel", String.valueOf(error.getMessage()));

    }

    private void setCategories(List<Category> categories) {
        liveData.a(categories);
    }

    public void addCategory(Category category) {
        repository.insert(category);
    }

    public void addCategories(List<Category> category) {
        repository.replaceAll(category);
    }

    public LiveData<List<Category>> getCategories() {
        return liveData;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.a();
    }

}
