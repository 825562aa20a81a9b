/*
 * Builds the ItemSettingsBase DAO by passing an AppDatabase taken from a provider to
 * AppDatabaseModule.provideItemSettingsDao. get() and the static provideItemSettingsDao both
 * funnel into proxyProvideItemSettingsDao, which holds the single null check, so every path
 * rejects a null DAO the same way. The module and provider are fixed at construction and never
 * replaced.
 */
package com.welsano.player.di2;

import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.itemsettings.ItemSettingsBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ItemSettingsBase DAO and caches nothing; each get() asks the module again.
 */
public final class AppDatabaseModule_ProvideItemSettingsDaoFactory implements Factory<ItemSettingsBase> {
    /**
     * Receives every provide call; a null module only fails, with NullPointerException, on the
     * first get().
     */
    private final AppDatabaseModule module;

    /**
     * Asked once per get(), so any caching of the database depends on this provider, not on the
     * factory.
     */
    private final Provider<AppDatabase> appDatabaseProvider;

    public AppDatabaseModule_ProvideItemSettingsDaoFactory(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        this.module = module;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ItemSettingsBase get() {
        // The database is resolved at call time, so creating the factory does not open it.
        return proxyProvideItemSettingsDao(module, appDatabaseProvider.get());
    }

    /**
     * Does the same as the constructor and adds no caching or argument checks.
     */
    public static AppDatabaseModule_ProvideItemSettingsDaoFactory create(AppDatabaseModule module,
            Provider<AppDatabase> appDatabaseProvider) {
        return new AppDatabaseModule_ProvideItemSettingsDaoFactory(module, appDatabaseProvider);
    }

    /**
     * Static variant for callers holding only a provider; it resolves it once per call.
     */
    public static ItemSettingsBase provideItemSettingsDao(AppDatabaseModule instance,
            Provider<AppDatabase> appDatabaseProvider) {
        return proxyProvideItemSettingsDao(instance, appDatabaseProvider.get());
    }

    /**
     * Entry point for callers that already hold a database; the argument is passed to the module
     * without a check here.
     */
    public static ItemSettingsBase proxyProvideItemSettingsDao(AppDatabaseModule instance,
            AppDatabase appDatabase) {
        // A null DAO from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideItemSettingsDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
