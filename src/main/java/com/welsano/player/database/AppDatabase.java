/*
 * Gives the whole process one database file, apx2_db, whose seven DAO getters reach live, VOD,
 * series, category and item-settings data. getInstance uses double-checked locking on the volatile
 * instance, so threads racing on the first call still build only one database. The context from
 * that first call is the one kept, and contexts passed later are ignored.
 */
package com.welsano.player.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.welsano.player.database.itemsettings.ItemSettingsBase;
import com.welsano.player.database.live.LiveStreamBase;
import com.welsano.player.database.livecat.LiveCatDao;
import com.welsano.player.database.movie.VodDao;
import com.welsano.player.database.series.SeriesDao;
import com.welsano.player.database.vodcategory.VodCategoryDao;
import com.welsano.player.database.category.CategoryDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract LiveStreamBase getLiveDao();

    public abstract LiveCatDao getLiveCategoryDao();

    public abstract VodDao getVodDao();

    public abstract VodCategoryDao getVodCategoryDao();

    public abstract SeriesDao getSeriesDao();

    public abstract CategoryDao getSeriesCategoryDao();

    public abstract ItemSettingsBase getSettingsDao();

    private static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context);
                }
            }
        }
        return instance;
    }

    private static AppDatabase buildDatabase(Context context) {
        RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "apx2_db");
        // Without this, Room throws whenever a query runs on the main thread.
        builder.allowMainThreadQueries();

        // The raw Builder returns a RoomDatabase, hence the cast; Room loads AppDatabase_Impl to
        // build it.
        return (AppDatabase) builder.build();
    }
}
