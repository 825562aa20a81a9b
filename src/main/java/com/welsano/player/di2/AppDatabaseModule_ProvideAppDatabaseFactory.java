/*
 * Supplies an AppDatabase on request by pairing an AppDatabaseModule with a Provider of
 * Application. Both get() and the static provideAppDatabase pull the Application from the provider
 * at call time. They pass it to proxyProvideAppDatabase, which calls the module and refuses a null
 * result. create is a static alternative to the constructor.
 */
package com.welsano.player.di2;

import android.app.Application;

import com.welsano.player.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
    private final AppDatabaseModule module;

    private final Provider<Application> applicationProvider;

    public AppDatabaseModule_ProvideAppDatabaseFactory(AppDatabaseModule module,
            Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppDatabase get() {
        // The Application is fetched from the provider on each get() rather than being held from
        // construction.
        return proxyProvideAppDatabase(module, applicationProvider.get());
    }

    public static AppDatabaseModule_ProvideAppDatabaseFactory create(AppDatabaseModule module,
            Provider<Application> applicationProvider) {
        return new AppDatabaseModule_ProvideAppDatabaseFactory(module, applicationProvider);
    }

    public static AppDatabase provideAppDatabase(AppDatabaseModule instance,
            Provider<Application> applicationProvider) {
        return proxyProvideAppDatabase(instance, applicationProvider.get());
    }

    public static AppDatabase proxyProvideAppDatabase(AppDatabaseModule instance,
            Application application) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if
        // the module's method returns null.
        return Preconditions.checkNotNull(instance.provideAppDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
