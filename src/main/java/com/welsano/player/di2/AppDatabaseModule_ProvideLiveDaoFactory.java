/*
 * Obtains the LiveStreamBase DAO by giving an AppDatabase from a provider to
 * AppDatabaseModule.provideLiveDao. get() and the static provideLiveDao both end in
 * proxyProvideLiveDao, which holds the one null check, so a null DAO is rejected identically on
 * every path. Module and provider are fixed when the factory is built.
 */
package com.welsano.player.di2;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.live.LiveStreamBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the LiveStreamBase DAO and caches nothing; each get() asks the module again.
 */
public final class AppDatabaseModule_ProvideLiveDaoFactory implements Factory<LiveStreamBase> {
    /**
     * Receives every provide call; a null value only fails, with NullPointerException, at the
     * first get().
     */
    private final AppDatabaseModule module;

    /**
     * Called again on every get(); reuse of one database instance is up to this provider.
     */
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppDatabaseModule_ProvideLiveDaoFactory(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public LiveStreamBase get() {
        // The database is resolved at call time, so creating the factory does not open it.
        return proxyProvideLiveDao(module, appDatabaseProvider.get());
    }

    /**
     * Same effect as the constructor, with no caching or checks added.
     */
    public static AppDatabaseModule_ProvideLiveDaoFactory create(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new AppDatabaseModule_ProvideLiveDaoFactory(module, appDatabaseProvider);
    }

    /**
     * Static variant for callers holding only a provider; it resolves it once per call.
     */
    public static LiveStreamBase provideLiveDao(AppDatabaseModule instance, Provider<AppDatabase> appDatabaseProvider) {
        return proxyProvideLiveDao(instance, appDatabaseProvider.get());
    }

    /**
     * For callers that already hold a database; the argument goes to the module unchecked here.
     */
    public static LiveStreamBase proxyProvideLiveDao(AppDatabaseModule instance,
            AppDatabase appDatabase) {
        // A null DAO from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideLiveDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
