/*
 * Produces the LiveCatDao by handing an AppDatabase from a provider to
 * AppDatabaseModule.provideLiveCategoryDao. get() and the static provideLiveCategoryDao both route
 * through proxyProvideLiveCategoryDao, which holds the only null check, so every path rejects a
 * null DAO in the same way. The module and provider are set once in the constructor.
 */
package com.welsano.player.di2;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.livecat.LiveCatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the LiveCatDao and caches nothing; each get() asks the module again.
 */
public final class AppDatabaseModule_ProvideLiveCategoryDaoFactory implements Factory<LiveCatDao> {
    /**
     * Receives every provide call; if it is null, NullPointerException appears at the first get(),
     * not at construction.
     */
    private final AppDatabaseModule module;

    /**
     * Queried on each get(), so whether the same database comes back depends on this provider.
     */
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppDatabaseModule_ProvideLiveCategoryDaoFactory(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public LiveCatDao get() {
        // The database is resolved at call time, so creating the factory does not open it.
        return proxyProvideLiveCategoryDao(module, appDatabaseProvider.get());
    }

    /**
     * Equivalent to the constructor; it caches nothing and checks nothing.
     */
    public static AppDatabaseModule_ProvideLiveCategoryDaoFactory create(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new AppDatabaseModule_ProvideLiveCategoryDaoFactory(module, appDatabaseProvider);
    }

    /**
     * Static variant for callers holding only a provider; it resolves it once per call.
     */
    public static LiveCatDao provideLiveCategoryDao(AppDatabaseModule instance, Provider<AppDatabase> appDatabaseProvider) {
        return proxyProvideLiveCategoryDao(instance, appDatabaseProvider.get());
    }

    /**
     * Used when the caller already has a database; this method does not check that argument
     * itself.
     */
    public static LiveCatDao proxyProvideLiveCategoryDao(AppDatabaseModule instance, AppDatabase appDatabase) {
        // A null DAO from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideLiveCategoryDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
