package com.welsano.player.database.itemsettings;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsano.player.model.ItemSetting;

import e.a.b.a_2;
import e.a.b.b_2;

import java.util.List;

/**
 * Exposes item settings for one origin through getItems; save and saveAll call the repository
 * directly, with none of the scheduling loadByOrigin uses.
 */
public class ItemSettingsViewModel extends ViewModel {

    private ItemSettingsRepositoryImpl repository;
    private a_2 disposables;
    private MutableLiveData<List<ItemSetting>> items;

    public ItemSettingsViewModel(ItemSettingsBase dao) {
        this.repository = new ItemSettingsRepositoryImpl(dao);
        this.disposables = new a_2();
        this.items = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Subscriptions from loadByOrigin are collected in disposables and handed to it here when
        // the view model goes away.
        disposables.a();
    }

    /**
     * Each call adds another subscription; results from an earlier call can still arrive and
     * replace items.
     */
    public void loadByOrigin(int origin) {
        b_2 disposable = repository.getByOrigin(origin)
                .b(e.a.i.b_2.b())
                .a(e.a.a.b.b_2.a())
                .a(this::postItems, this::logError);
        disposables.b(disposable);
    }

    public void save(ItemSetting itemSetting) {
        repository.save(itemSetting);
    }

    public void saveAll(List<ItemSetting> itemSettings) {
        repository.saveAll(itemSettings);
    }

    public LiveData<List<ItemSetting>> getItems() {
        return items;
    }

    private void logError(Throwable throwable) {
        Log.d("ItemSettingsViewModel", throwable.getMessage());
    }

    private void postItems(List<ItemSetting> itemSettings) {
        items.b(itemSettings);
    }
}
