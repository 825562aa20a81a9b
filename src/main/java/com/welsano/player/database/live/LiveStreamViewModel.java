/*
 * Feeds three LiveData streams to the UI. Category and favourite loads share one stream; search
 * results and archived channels each have their own. Every load subscribes a DAO Single on the io
 * scheduler, observes on the main thread, and sets the result into its target. All subscriptions
 * sit in one CompositeDisposable, which onCleared empties so late results are dropped.
 */
package com.welsano.player.database.live;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welsano.player.model.LiveChannel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Live channels from live_table. Each load queries on the io scheduler and delivers the result on
 * the main thread into its own LiveData; saving is synchronous.
 */
public class LiveStreamViewModel extends ViewModel {

    private final LiveStreamBase dao;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * loadByCategory and loadFavorites both write here, so whichever result arrives last is shown.
     */
    private final MutableLiveData<List<LiveChannel>> channels = new MutableLiveData<>();
    private final MutableLiveData<List<LiveChannel>> searchResults = new MutableLiveData<>();
    private final MutableLiveData<List<LiveChannel>> onDemandItems = new MutableLiveData<>();

    public LiveStreamViewModel(LiveStreamBase dao) {
        this.dao = dao;
    }

    /** The channels of one live category. */
    public void loadByCategory(String categoryId) {
        load(dao.getByCategory(categoryId), channels);
    }

    /** The channels marked favourite. */
    public void loadFavorites() {
        load(dao.getFavorites(), channels);
    }

    public LiveData<List<LiveChannel>> getChannels() {
        return channels;
    }

    /** Channels whose names contain the query. */
    public void setSearchQuery(String query) {
        load(dao.getByName(query), searchResults);
    }

    public LiveData<List<LiveChannel>> getSearchResults() {
        return searchResults;
    }

    /** The channels that keep an archive (catch-up). */
    public void loadOnDemandItems() {
        // Reads the whole table and filters in memory rather than in SQL.
        disposables.add(dao.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(all -> {
                    List<LiveChannel> archived = new ArrayList<>();
                    for (LiveChannel channel : all) {
                        // Null and 0 both mean no archive. For example, tvArchive 1 is kept, while
                        // 0 or null is dropped.
                        if (channel.getTvArchive() != null && channel.getTvArchive() != 0) {
                            archived.add(channel);
                        }
                    }
                    // setValue is allowed here because observeOn has moved delivery to the main
                    // thread.
                    onDemandItems.setValue(archived);
                }, this::logError));
    }

    public LiveData<List<LiveChannel>> getOnDemandItems() {
        return onDemandItems;
    }

    /** Replaces every stored channel with the given list. */
    public void setLiveChannels(List<LiveChannel> liveChannels) {
        // Runs on the calling thread, not on the io scheduler used by the loads.
        dao.replaceAll(liveChannels);
    }

    /** Rewrites one stored channel (by its row id) with its current flags. */
    public void updateChannel(LiveChannel channel) {
        // The DAO's insert replaces the stored row with the same id, which is how the change takes
        // effect.
        dao.insert(channel);
    }

    private void load(Single<List<LiveChannel>> query, MutableLiveData<List<LiveChannel>> target) {
        disposables.add(query
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setValue, this::logError));
    }

    private void logError(Throwable error) {
        // String.valueOf turns a missing message into the text "null" before logging. Failed loads
        // leave their LiveData unchanged.
        Log.d("LiveStreamViewModel", String.valueOf(error.getMessage()));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every current subscription but leaves the container usable for later
        // loads.
        disposables.clear();
    }
}
