/*
 * Exposes item settings to the UI. loadByOrigin runs the repository query on the io scheduler and
 * posts the result to a LiveData on the main thread. save and saveAll write through the repository
 * on the calling thread. Subscriptions collect in a CompositeDisposable, which onCleared clears.
 */
package com.welsano.player.database.itemsettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsano.player.model.ItemSetting;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ItemSettingsViewModel extends ViewModel {

    private ItemSettingsRepositoryImpl repository;
    private CompositeDisposable disposables;
    private MutableLiveData<List<ItemSetting>> items;

    public ItemSettingsViewModel(ItemSettingsBase dao) {
        this.repository = new ItemSettingsRepositoryImpl(dao);
        this.disposables = new CompositeDisposable();
        this.items = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing disposes pending queries, so no result reaches a LiveData after the ViewModel
        // is gone.
        disposables.clear();
    }

    /**
     * Each call adds another subscription and a LiveData of its own for its result, so the observer
     * added after this call sees only this origin's settings.
     */
    public void loadByOrigin(int origin) {
        MutableLiveData<List<ItemSetting>> target = items = new MutableLiveData<>();
        Disposable disposable = repository.getByOrigin(origin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setValue, this::logError);
        disposables.add(disposable);
    }

    public void save(ItemSetting itemSetting) {
        // Runs synchronously with no scheduler, so a call from the main thread does the database
        // work there.
        repository.save(itemSetting);
    }

    public void saveAll(List<ItemSetting> itemSettings) {
        repository.saveAll(itemSettings);
    }

    /**
     * Returns whichever LiveData the most recent loadByOrigin installed. A reference taken before
     * a later load keeps the older one.
     */
    public LiveData<List<ItemSetting>> getItems() {
        return items;
    }

    private void logError(Throwable throwable) {
        // String.valueOf logs "null" for an exception without a message.
        Log.d("ItemSettingsViewModel", String.valueOf(throwable.getMessage()));
    }
}
