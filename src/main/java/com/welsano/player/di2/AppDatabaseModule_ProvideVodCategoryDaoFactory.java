/*
 * Adapts AppDatabaseModule.provideVodCategoryDao to Dagger's Provider form. get(), the static
 * provideVodCategoryDao and proxyProvideVodCategoryDao all reach the same module call behind one
 * null check, so none of them can return a null DAO.
 */
package com.welsano.player.di2;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.vodcategory.VodCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the VodCategoryDao and caches nothing; each get() asks the module again.
 */
public final class AppDatabaseModule_ProvideVodCategoryDaoFactory implements Factory<VodCategoryDao> {
    /**
     * The module whose provideVodCategoryDao creates each DAO; this factory calls it on every
     * get().
     */
    private final AppDatabaseModule module;

    /**
     * Asked again on each get(); whether that hands back the same database instance each time
     * depends only on the provider.
     */
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppDatabaseModule_ProvideVodCategoryDaoFactory(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public VodCategoryDao get() {
        // The database is resolved at call time, so creating the factory does not open it.
        return proxyProvideVodCategoryDao(module, appDatabaseProvider.get());
    }

    /**
     * Gives the same result as calling the constructor; the module and provider are not checked
     * here, so a null one only surfaces at get().
     */
    public static AppDatabaseModule_ProvideVodCategoryDaoFactory create(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new AppDatabaseModule_ProvideVodCategoryDaoFactory(module, appDatabaseProvider);
    }

    /**
     * Static variant for callers holding only a provider; it resolves it once per call.
     */
    public static VodCategoryDao provideVodCategoryDao(AppDatabaseModule instance, Provider<AppDatabase> appDatabaseProvider) {
        return proxyProvideVodCategoryDao(instance, appDatabaseProvider.get());
    }

    public static VodCategoryDao proxyProvideVodCategoryDao(AppDatabaseModule instance,
            AppDatabase appDatabase) {
        // A null DAO from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideVodCategoryDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
