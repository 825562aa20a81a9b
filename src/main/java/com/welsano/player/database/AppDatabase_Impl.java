/*
 * Concrete AppDatabase that Room's builder instantiates through the _Impl suffix. It sets up the
 * SQLite open helper for schema version 1, empties the seven tables on request, registers the same
 * tables for change tracking and hands out DAO implementations. Each DAO getter builds its object
 * on first use and caches it in a volatile field. The getter checks that field without a lock and
 * again under the lock on this instance, so concurrent callers share one DAO.
 */
package com.welsano.player.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.welsano.player.database.itemsettings.ItemSettingsBase;
import com.welsano.player.database.itemsettings.ItemSettingsDao;
import com.welsano.player.database.live.LiveDaoImpl;
import com.welsano.player.database.live.LiveStreamBase;
import com.welsano.player.database.livecat.LiveCatDao;
import com.welsano.player.database.livecat.LiveCatDaoImpl;
import com.welsano.player.database.movie.MovieDaoImpl;
import com.welsano.player.database.movie.VodDao;
import com.welsano.player.database.series.SeriesDao;
import com.welsano.player.database.series.SeriesDaoImpl;
import com.welsano.player.database.vodcategory.VodCategoryDao;
import com.welsano.player.database.vodcategory.VodCategoryDaoImpl;
import com.welsano.player.database.category.CategoryDao;
import com.welsano.player.database.category.CategoryDaoImpl;

import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of the seven DAO fields stays null until its getter first runs, then keeps that object
   * for the life of the database.
   */
  private volatile LiveStreamBase _liveDao;

  private volatile LiveCatDao _liveCategoryDao;

  private volatile VodDao _vodDao;

  private volatile VodCategoryDao _vodCategoryDao;

  private volatile SeriesDao _seriesDao;

  private volatile CategoryDao _seriesCategoryDao;

  private volatile ItemSettingsBase _settingsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 with its identity hash and legacy hash
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this, 1), "1ce404b6ef2dbb42bd46977f4dda138a", "dc932331180af43c77a07b805a1fb2bd");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig_1 = _sqliteConfig.build();
    // The helper comes from the configuration's factory, named as configured and using
    // _openCallback, so creating and opening the file run through that callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig_1);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Empties every table. setTransactionSuccessful() is reached only when all seven deletes
    // succeed. Whether or not a delete throws, the finally block still runs endTransaction(), the
    // checkpoint and the conditional VACUUM.
    super.assertNotMainThread();
    // The database is fetched before the try, so if opening it fails, the finally block and its
    // checkpoint never run.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // This list must match the tables named in createInvalidationTracker(). A table added there
      // but not here keeps its rows after clearing.
      _db.execSQL("DELETE FROM `live_table`");
      _db.execSQL("DELETE FROM `liveCat_table`");
      _db.execSQL("DELETE FROM `vod_table`");
      _db.execSQL("DELETE FROM `vodCat_table`");
      _db.execSQL("DELETE FROM `series_table`");
      _db.execSQL("DELETE FROM `seriesCat_table`");
      _db.execSQL("DELETE FROM `item_settings_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint the WAL and reclaim space unless still inside a transaction
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // SQLite refuses VACUUM inside a transaction, so this step is skipped while a caller's
        // outer transaction is still open.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These are the same seven table names, in the same order, as the deletes in clearAllTables().
    return new InvalidationTracker(this, "live_table","liveCat_table","vod_table","vodCat_table","series_table","seriesCat_table","item_settings_table");
  }

  /**
   * Gives code in this package the inherited callback list itself, not a copy.
   */
  List<RoomDatabase.Callback> callbacks() {
    return mCallbacks;
  }

  /**
   * Stores the opened database as the inherited mDatabase, then sets up invalidation tracking on
   * it.
   */
  void onOpenInternal(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public ItemSettingsBase getSettingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        // The second check, made under the lock, stops two threads that both read null from
        // building two DAOs; once the field is set, the volatile read returns it without locking.
        if(_settingsDao == null) {
          _settingsDao = new ItemSettingsDao(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public LiveCatDao getLiveCategoryDao() {
    if (_liveCategoryDao != null) {
      return _liveCategoryDao;
    } else {
      synchronized(this) {
        if(_liveCategoryDao == null) {
          _liveCategoryDao = new LiveCatDaoImpl(this);
        }
        return _liveCategoryDao;
      }
    }
  }

  @Override
  public LiveStreamBase getLiveDao() {
    if (_liveDao != null) {
      return _liveDao;
    } else {
      synchronized(this) {
        if(_liveDao == null) {
          // Live streams are backed by LiveDaoImpl, though callers see only the LiveStreamBase
          // type.
          _liveDao = new LiveDaoImpl(this);
        }
        return _liveDao;
      }
    }
  }

  @Override
  public VodCategoryDao getVodCategoryDao() {
    if (_vodCategoryDao != null) {
      return _vodCategoryDao;
    } else {
      synchronized(this) {
        if(_vodCategoryDao == null) {
          _vodCategoryDao = new VodCategoryDaoImpl(this);
        }
        return _vodCategoryDao;
      }
    }
  }

  @Override
  public VodDao getVodDao() {
    if (_vodDao != null) {
      return _vodDao;
    } else {
      synchronized(this) {
        if(_vodDao == null) {
          // This is the one place that picks MovieDaoImpl as the VodDao implementation.
          _vodDao = new MovieDaoImpl(this);
        }
        return _vodDao;
      }
    }
  }

  @Override
  public CategoryDao getSeriesCategoryDao() {
    if (_seriesCategoryDao != null) {
      return _seriesCategoryDao;
    } else {
      synchronized(this) {
        if(_seriesCategoryDao == null) {
          // The series category getter returns a CategoryDaoImpl, typed as the CategoryDao that
          // AppDatabase declares.
          _seriesCategoryDao = new CategoryDaoImpl(this);
        }
        return _seriesCategoryDao;
      }
    }
  }

  @Override
  public SeriesDao getSeriesDao() {
    if (_seriesDao != null) {
      return _seriesDao;
    } else {
      synchronized(this) {
        if(_seriesDao == null) {
          // All seven getters lock on this same object, so building one DAO briefly holds up
          // first-time creation of the others.
          _seriesDao = new SeriesDaoImpl(this);
        }
        return _seriesDao;
      }
    }
  }
}
