package com.welsano.player.di2;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.livecat.LiveCatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the LiveCatDao and caches nothing; each get() asks the module again.
 */
public final class AppDatabaseModule_ProvideDaoMFactory implements Factory<LiveCatDao> {
    private final AppDatabaseModule module;

    private final Provider<AppDatabase> appDatabaseProvider;

    public AppDatabaseModule_ProvideDaoMFactory(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public LiveCatDao get() {
        // The database is resolved at call time, so creating the factory does not open it.
        return proxyProvideDaoM(module, appDatabaseProvider.get());
    }

    public static AppDatabaseModule_ProvideDaoMFactory create(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new AppDatabaseModule_ProvideDaoMFactory(module, appDatabaseProvider);
    }

    /**
     * Static variant for callers holding only a provider; it resolves it once per call.
     */
    public static LiveCatDao provideDaoM(AppDatabaseModule instance, Provider<AppDatabase> appDatabaseProvider) {
        return proxyProvideDaoM(instance, appDatabaseProvider.get());
    }

    public static LiveCatDao proxyProvideDaoM(AppDatabaseModule instance, AppDatabase appDatabase) {
        // A null DAO from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideDaoM(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
