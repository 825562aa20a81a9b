/*
 * Adapts AppDatabaseModule.provideSeriesDao to Dagger's Provider form. Every path, whether get(),
 * the static provideSeriesDao or proxyProvideSeriesDao, ends in the same module call wrapped in a
 * null check, so none of them can hand out a null DAO.
 */
package com.welsano.player.di2;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.series.SeriesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the SeriesDao and caches nothing; each get() asks the module again.
 */
public final class AppDatabaseModule_ProvideSeriesDaoFactory implements Factory<SeriesDao> {
    /**
     * The module whose provideSeriesDao builds each DAO; every get() on this factory uses it.
     */
    private final AppDatabaseModule module;

    /**
     * Asked again on each get(); whether it returns the same database every time is up to that
     * provider.
     */
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppDatabaseModule_ProvideSeriesDaoFactory(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public SeriesDao get() {
        // The database is resolved at call time, so creating the factory does not open it.
        return proxyProvideSeriesDao(module, appDatabaseProvider.get());
    }

    /**
     * Gives the same result as the constructor; nothing is resolved or checked here, so a null
     * module only fails at the first get().
     */
    public static AppDatabaseModule_ProvideSeriesDaoFactory create(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new AppDatabaseModule_ProvideSeriesDaoFactory(module, appDatabaseProvider);
    }

    /**
     * Static variant for callers holding only a provider; it resolves it once per call.
     */
    public static SeriesDao provideSeriesDao(AppDatabaseModule instance, Provider<AppDatabase> appDatabaseProvider) {
        return proxyProvideSeriesDao(instance, appDatabaseProvider.get());
    }

    public static SeriesDao proxyProvideSeriesDao(AppDatabaseModule instance, AppDatabase appDatabase) {
        // A null DAO from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideSeriesDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
