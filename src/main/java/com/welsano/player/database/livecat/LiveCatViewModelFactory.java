/*
 * Dagger factory that builds a LiveCatViewModel from a LiveCatDao provider.
 */
package com.welsano.player.database.livecat;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveCatViewModelFactory implements Factory<LiveCatViewModel> {
    private final Provider<LiveCatDao> provider;

    public LiveCatViewModelFactory(Provider<LiveCatDao> provider) {
        this.provider = provider;
    }

    public static LiveCatViewModelFactory create(Provider<LiveCatDao> provider) {
        return new LiveCatViewModelFactory(provider);
    }

    public static LiveCatViewModel newInstance(Provider<LiveCatDao> provider) {
        return new LiveCatViewModel(provider.get());
    }

    @Override
    public LiveCatViewModel get() {
        // Each call builds a new view model and asks the provider for a DAO again, so nothing is
        // cached here.
        return newInstance(provider);
    }
}
