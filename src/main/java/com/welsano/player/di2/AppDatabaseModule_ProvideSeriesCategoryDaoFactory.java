/*
 * Yields the series CategoryDao by passing an AppDatabase from a provider to
 * AppDatabaseModule.provideSeriesCategoryDao. get() and the static provideSeriesCategoryDao both
 * delegate to proxyProvideSeriesCategoryDao, the only place with a null check, so every route
 * rejects a null DAO identically. The module and provider are fixed at construction and not
 * changed later.
 */
package com.welsano.player.di2;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.category.CategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the series CategoryDao and caches nothing; each get() asks the module again.
 */
public final class AppDatabaseModule_ProvideSeriesCategoryDaoFactory implements Factory<CategoryDao> {
    /**
     * Receives every provide call; a null module surfaces as NullPointerException on the first
     * get(), not when the factory is made.
     */
    private final AppDatabaseModule module;

    /**
     * Consulted on each get(), so whether one database instance is reused depends on this
     * provider.
     */
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppDatabaseModule_ProvideSeriesCategoryDaoFactory(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public CategoryDao get() {
        // The database is resolved at call time, so creating the factory does not open it.
        return proxyProvideSeriesCategoryDao(module, appDatabaseProvider.get());
    }

    /**
     * Equivalent to calling the constructor; it adds no caching or validation.
     */
    public static AppDatabaseModule_ProvideSeriesCategoryDaoFactory create(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new AppDatabaseModule_ProvideSeriesCategoryDaoFactory(module, appDatabaseProvider);
    }

    /**
     * Static variant for callers holding only a provider; it resolves it once per call.
     */
    public static CategoryDao provideSeriesCategoryDao(AppDatabaseModule instance, Provider<AppDatabase> appDatabaseProvider) {
        return proxyProvideSeriesCategoryDao(instance, appDatabaseProvider.get());
    }

    /**
     * Entry for callers that already hold a database; this method passes that argument on without
     * checking it.
     */
    public static CategoryDao proxyProvideSeriesCategoryDao(AppDatabaseModule instance,
            AppDatabase appDatabase) {
        // A null DAO from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideSeriesCategoryDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
