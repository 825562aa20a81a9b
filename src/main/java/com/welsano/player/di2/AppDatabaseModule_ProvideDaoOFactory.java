package com.welsano.player.di2;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.vodcategory.VodCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the VodCategoryDao and caches nothing; each get() asks the module again.
 */
public final class AppDatabaseModule_ProvideDaoOFactory implements Factory<VodCategoryDao> {
    private final AppDatabaseModule module;

    private final Provider<AppDatabase> appDatabaseProvider;

    public AppDatabaseModule_ProvideDaoOFactory(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public VodCategoryDao get() {
        // The database is resolved at call time, so creating the factory does not open it.
        return proxyProvideDaoO(module, appDatabaseProvider.get());
    }

    public static AppDatabaseModule_ProvideDaoOFactory create(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new AppDatabaseModule_ProvideDaoOFactory(module, appDatabaseProvider);
    }

    /**
     * Static variant for callers holding only a provider; it resolves it once per call.
     */
    public static VodCategoryDao provideDaoO(AppDatabaseModule instance, Provider<AppDatabase> appDatabaseProvider) {
        return proxyProvideDaoO(instance, appDatabaseProvider.get());
    }

    public static VodCategoryDao proxyProvideDaoO(AppDatabaseModule instance,
            AppDatabase appDatabase) {
        // A null DAO from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideDaoO(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
