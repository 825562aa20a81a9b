/*
 * Declares the storage operations for live channels, with reads returned as RxJava Singles, and
 * composes replaceAll from two of them.
 */
package com.welsano.player.database.live;

import com.welsano.player.model.LiveChannel;

import io.reactivex.Single;

import java.util.List;

public abstract class LiveStreamBase {

    abstract void insert(LiveChannel liveChannel);

    abstract void insertAll(List<LiveChannel> liveChannels);

    abstract void deleteAll();

    abstract Single<List<LiveChannel>> getAll();

    abstract Single<List<LiveChannel>> getByCategory(String categoryId);

    abstract Single<List<LiveChannel>> getFavorites();

    abstract Single<List<LiveChannel>> getByName(String title);

    // Clears the table before inserting the new list.
    void replaceAll(List<LiveChannel> channels) {
        // Removing all rows first means channels absent from the new list do not remain. The two
        // calls are separate, and this method adds no transaction around them.
        deleteAll();
        insertAll(channels);
    }
}
