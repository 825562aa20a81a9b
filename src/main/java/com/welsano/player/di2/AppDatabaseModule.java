/*
 * Hands out the application's AppDatabase and the DAO objects read from it, with one method per
 * type. provideAppDatabase takes the Application and passes it to AppDatabase.getInstance. Every
 * other method takes an already built AppDatabase and returns one of its getters, so a database
 * must be obtained first and then passed to the DAO methods.
 */
package com.welsano.player.di2;

import android.app.Application;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.category.CategoryDao;
import com.welsano.player.database.live.LiveStreamBase;
import com.welsano.player.database.itemsettings.ItemSettingsBase;
import com.welsano.player.database.livecat.LiveCatDao;
import com.welsano.player.database.movie.VodDao;
import com.welsano.player.database.series.SeriesDao;
import com.welsano.player.database.vodcategory.VodCategoryDao;

/** Provides the app database and its DAOs. */
public class AppDatabaseModule {
    /**
     * Returns whatever AppDatabase.getInstance yields for this Application; the factory in this
     * package rejects a null result.
     */
    public AppDatabase provideAppDatabase(Application application) {
        return AppDatabase.getInstance(application);
    }

    /**
     * The DAO methods are package-private, so only code in com.welsano.player.di2 can call them;
     * each one forwards to a single AppDatabase getter.
     */
    LiveStreamBase provideLiveDao(AppDatabase appDatabase){
        return appDatabase.getLiveDao();
    }

    LiveCatDao provideLiveCategoryDao(AppDatabase appDatabase){
        return appDatabase.getLiveCategoryDao();
    }

    VodCategoryDao provideVodCategoryDao(AppDatabase appDatabase){
        return appDatabase.getVodCategoryDao();
    }

    VodDao provideVodDao(AppDatabase appDatabase){
        return appDatabase.getVodDao();
    }

    CategoryDao provideSeriesCategoryDao(AppDatabase appDatabase){
        return appDatabase.getSeriesCategoryDao();
    }

    SeriesDao provideSeriesDao(AppDatabase appDatabase){
        return appDatabase.getSeriesDao();
    }

    ItemSettingsBase provideItemSettingsDao(AppDatabase appDatabase){
        return appDatabase.getSettingsDao();
    }
}
