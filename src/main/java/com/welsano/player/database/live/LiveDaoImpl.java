/*
 * Room DAO implementation for live channels. The constructor builds the insert, update and
 * delete-all statements on the given database. Every write runs between beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception rolls it back. replaceAll runs the
 * inherited LiveStreamBase version inside one outer transaction. Reads acquire a RoomSQLiteQuery,
 * bind their argument right away, and hand it to a query callable that maps rows on subscription.
 */
package com.welsano.player.database.live;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsano.player.model.LiveChannel;

import io.reactivex.Single;

import java.util.List;

/**
 * DAO over live_table. Reads return lazy Singles that query only when subscribed. Writes run at
 * once on the caller's thread, inside a transaction.
 */
public final class LiveDaoImpl extends LiveStreamBase {
  /**
   * Package-visible so the query callables can run their statements on it.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<LiveChannel> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<LiveChannel> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public LiveDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new LiveInsertAdapter(this, database);
    this.updateAdapter = new LiveUpdateAdapter(this, database);
    this.deleteAllStatement = new LiveDeleteAll(this, database);
  }

  @Override
  void insert(LiveChannel liveChannel) {
    // Like the live category DAO, this adds the channel, or replaces the stored row with its id.
    database.beginTransaction();
    try {
      insertionAdapter.insert(liveChannel);
      // If insert throws, this is skipped and endTransaction rolls the write back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  void insertAll(List<LiveChannel> liveChannels) {
    database.beginTransaction();
    try {
      // The whole list shares one transaction, so one failing row undoes the entire batch.
      insertionAdapter.insert(liveChannels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  void deleteAll() {
    // Acquired before the transaction and released in finally, so the shared statement goes back
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  void replaceAll(List<LiveChannel> liveChannels) {
    database.beginTransaction();
    try {
      // Whatever the base method writes commits or rolls back as one unit.
      super.replaceAll(liveChannels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  Single<List<LiveChannel>> getAll() {
    // The statement is acquired now, but the query runs only on subscribe. The callable releases
    // the statement when it is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from live_table", 0);
    return Single.fromCallable(new LiveAllOrCategoryQuery(this, _statement));
  }

  @Override
  Single<List<LiveChannel>> getByCategory(String categoryId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from live_table where categoryId=?", 1);
    if (categoryId == null) {
      // categoryId=NULL is never true in SQL, so a null argument yields an empty list.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryId);
    }
    return Single.fromCallable(new LiveAllOrCategoryQuery(this, _statement));
  }

  @Override
  Single<List<LiveChannel>> getFavorites() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from live_table where favorite = 1", 0);
    return Single.fromCallable(new LiveFavoritesOrNameQuery(this, _statement));
  }

  @Override
  Single<List<LiveChannel>> getByName(String title) {
    // The title is wrapped in % on both sides, so it matches anywhere in the name. Any % or _
    // inside the title also acts as a wildcard. SQLite's LIKE ignores ASCII case by default.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from live_table where name LIKE '%'|| ? || '%'", 1);
    if (title == null) {
      // A NULL pattern makes LIKE NULL, so no rows match.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, title);
    }
    return Single.fromCallable(new LiveFavoritesOrNameQuery(this, _statement));
  }
}
