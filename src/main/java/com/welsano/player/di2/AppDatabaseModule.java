package com.welsano.player.di2;

import android.app.Application;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.live.LiveStreamBase;
import com.welsano.player.database.itemsettings.ItemSettingsBase;

/** Provides the app database and its DAOs. */
public class AppDatabaseModule {
    /**
     * Returns what AppDatabase.getInstance yields for this application; the factory turns a null
     * result into an exception.
     */
    public AppDatabase provideAppDatabase(Application application) {
        return AppDatabase.getInstance(application);
    }

    /**
     * Every DAO provider reads from the AppDatabase passed in, so all DAOs share the same database
     * object.
     */
    LiveStreamBase provideLiveDao(AppDatabase appDatabase){
        return appDatabase.getLiveDao();
    }

    com.welsano.player.database.livecat.LiveCatDao provideLiveCategoryDao(AppDatabase appDatabase){
        return appDatabase.getLiveCategoryDao();
    }

    com.welsano.player.database.vodcategory.VodCategoryDao provideVodCategoryDao(AppDatabase appDatabase){
        return appDatabase.getVodCategoryDao();
    }

    com.welsano.player.database.movie.VodDao provideVodDao(AppDatabase appDatabase){
        return appDatabase.getVodDao();
    }

    /**
     * The CategoryDao handed out here is the series category DAO, not the live or VOD one.
     */
    com.welsano.player.database.category.CategoryDao provideSeriesCategoryDao(AppDatabase appDatabase){
        return appDatabase.getSeriesCategoryDao();
    }

    com.welsano.player.database.series.SeriesDao provideSeriesDao(AppDatabase appDatabase){
        return appDatabase.getSeriesDao();
    }

    ItemSettingsBase provideItemSettingsDao(AppDatabase appDatabase){
        return appDatabase.getSettingsDao();
    }
}
