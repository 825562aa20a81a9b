/*
 * Adapts AppDatabaseModule.provideVodDao to Dagger's Provider form. All three entry points, get(),
 * provideVodDao and proxyProvideVodDao, funnel into one null-checked module call, so a null DAO is
 * never handed out.
 */
package com.welsano.player.di2;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.movie.VodDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the VodDao and caches nothing; each get() asks the module again.
 */
public final class AppDatabaseModule_ProvideVodDaoFactory implements Factory<VodDao> {
    /**
     * The module whose provideVodDao builds each DAO; used on every get().
     */
    private final AppDatabaseModule module;

    /**
     * Asked again on each get(); whether it keeps returning the same database is up to the
     * provider.
     */
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppDatabaseModule_ProvideVodDaoFactory(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public VodDao get() {
        // The database is resolved at call time, so creating the factory does not open it.
        return proxyProvideVodDao(module, appDatabaseProvider.get());
    }

    /**
     * Same as the constructor; nothing is resolved or checked yet, so a null module only fails
     * when get() runs.
     */
    public static AppDatabaseModule_ProvideVodDaoFactory create(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new AppDatabaseModule_ProvideVodDaoFactory(module, appDatabaseProvider);
    }

    /**
     * Static variant for callers holding only a provider; it resolves it once per call.
     */
    public static VodDao provideVodDao(AppDatabaseModule instance, Provider<AppDatabase> appDatabaseProvider) {
        return proxyProvideVodDao(instance, appDatabaseProvider.get());
    }

    public static VodDao proxyProvideVodDao(AppDatabaseModule instance, AppDatabase appDatabase) {
        // A null DAO from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideVodDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
