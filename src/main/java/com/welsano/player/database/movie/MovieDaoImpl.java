/*
 * Implements the movie DAO against vod_table with hand-written Room code. Read methods bind their
 * arguments into a pooled RoomSQLiteQuery and return a lazy Single whose Callable helper runs the
 * query on subscription. Write methods run synchronously on the caller's thread inside a
 * transaction that commits only if no exception escapes.
 */
package com.welsano.player.database.movie;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsano.player.model.Movie;

import io.reactivex.Single;

import java.util.List;

public final class MovieDaoImpl extends VodDao {
  /**
   * Package-visible so the Callable helpers can run their queries on it.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement clearAllStatement;

  public MovieDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new VodInsertAdapter(this, database);
    this.updateAdapter = new VodUpdateAdapter(this, database);
    this.clearAllStatement = new VodDeleteAllQuery(this, database);
  }

  @Override
  Single<List<Movie>> getByCategory(String catId) {
    final String _sql = "SELECT * from vod_table where categoryId=? ORDER BY added desc";
    // The second argument is the placeholder count, and binding indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds SQL NULL, and categoryId=NULL matches no row, so the Single emits an
    // empty list.
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    return Single.fromCallable(new VodByCategoryCallable(this, _statement));
  }

  @Override
  void deleteAll() {
    // The shared DELETE statement is borrowed here and handed back in finally so later calls can
    // reuse it.
    final SupportSQLiteStatement _stmt = clearAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearAllStatement.release(_stmt);
    }
  }

  @Override
  void replaceAll(final List<Movie> movies) {
    // Everything super.replaceAll does commits as one unit. If it throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the work back.
    database.beginTransaction();
    try {
      super.replaceAll(movies);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  Single<Movie> getLatest() {
    final String _sql = "SELECT * from vod_table ORDER BY added desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new LatestMovieCall(this, _statement));
  }

  @Override
  Single<List<Movie>> getByName(String name) {
    // Substring match: the name "ice" becomes the pattern %ice%, which matches "Ice Age", since
    // SQLite LIKE ignores ASCII case. A null name makes the pattern NULL, so no row matches.
    final String _sql = "SELECT * from vod_table where name LIKE '%'|| ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return Single.fromCallable(new VodByNameCallable(this, _statement));
  }

  @Override
  void insertAll(final List<Movie> movies) {
    database.beginTransaction();
    try {
      insertionAdapter.insert(movies);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }


  @Override
  Single<List<Movie>> getRecent() {
    final String _sql = "SELECT * from vod_table ORDER BY added desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new RecentMoviesCall(this, _statement));
  }
}
