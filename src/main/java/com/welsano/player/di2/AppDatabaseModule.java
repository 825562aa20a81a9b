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
    LiveStreamBase provideDaoN(AppDatabase appDatabase){
        return appDatabase.getLiveDao();
    }

    com.welsano.player.database.livecat.LiveCatDao provideDaoM(AppDatabase appDatabase){
        return appDatabase.getLiveCategoryDao();
    }

    com.welsano.player.database.vodcategory.VodCategoryDao provideDaoO(AppDatabase appDatabase){
        return appDatabase.getVodCategoryDao();
    }

    com.welsano.player.database.movie.VodDao provideDaoP(AppDatabase appDatabase){
        return appDatabase.getVodDao();
    }

    /**
     * The CategoryDao handed out here is the series category DAO, not the live or VOD one.
     */
    com.welsano.player.database.category.CategoryDao provideDaoQ(AppDatabase appDatabase){
        return appDatabase.getSeriesCategoryDao();
    }

    com.welsano.player.database.series.SeriesDao provideDaoR(AppDatabase appDatabase){
        return appDatabase.getSeriesDao();
    }

    ItemSettingsBase provideDaoL(AppDatabase appDatabase){
        return appDatabase.getSettingsDao();
    }
}
