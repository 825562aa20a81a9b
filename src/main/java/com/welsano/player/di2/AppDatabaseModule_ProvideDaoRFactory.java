package com.welsano.player.di2;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.series.SeriesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SeriesDao and caches nothing; each get() asks the module again.
 */
public final class AppDatabaseModule_ProvideDaoRFactory implements Factory<SeriesDao> {
    private final AppDatabaseModule module;

    private final Provider<AppDatabase> appDatabaseProvider;

    public AppDatabaseModule_ProvideDaoRFactory(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public SeriesDao get() {
        // The database is resolved at call time, so creating the factory does not open it.
        return proxyProvideDaoR(module, appDatabaseProvider.get());
    }

    public static AppDatabaseModule_ProvideDaoRFactory create(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new AppDatabaseModule_ProvideDaoRFactory(module, appDatabaseProvider);
    }

    /**
     * Static variant for callers holding only a provider; it resolves it once per call.
     */
    public static SeriesDao provideDaoR(AppDatabaseModule instance, Provider<AppDatabase> appDatabaseProvider) {
        return proxyProvideDaoR(instance, appDatabaseProvider.get());
    }

    public static SeriesDao proxyProvideDaoR(AppDatabaseModule instance, AppDatabase appDatabase) {
        // A null DAO from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideDaoR(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
