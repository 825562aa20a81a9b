package com.welsano.player.di2;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.movie.VodDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the VodDao and caches nothing; each get() asks the module again.
 */
public final class AppDatabaseModule_ProvideDaoPFactory implements Factory<VodDao> {
    private final AppDatabaseModule module;

    private final Provider<AppDatabase> appDatabaseProvider;

    public AppDatabaseModule_ProvideDaoPFactory(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public VodDao get() {
        // The database is resolved at call time, so creating the factory does not open it.
        return proxyProvideDaoP(module, appDatabaseProvider.get());
    }

    public static AppDatabaseModule_ProvideDaoPFactory create(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new AppDatabaseModule_ProvideDaoPFactory(module, appDatabaseProvider);
    }

    /**
     * Static variant for callers holding only a provider; it resolves it once per call.
     */
    public static VodDao provideDaoP(AppDatabaseModule instance, Provider<AppDatabase> appDatabaseProvider) {
        return proxyProvideDaoP(instance, appDatabaseProvider.get());
    }

    public static VodDao proxyProvideDaoP(AppDatabaseModule instance, AppDatabase appDatabase) {
        // A null DAO from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideDaoP(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
