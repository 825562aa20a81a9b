/*
 * Dagger factory for SeriesViewModel: get delegates to newInstance, which takes a DAO from the
 * provider on every call, so each get builds a separate ViewModel; create is a static shortcut for
 * the constructor.
 */
package com.welsano.player.database.series;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesViewModelFactory implements Factory<SeriesViewModel> {
    private final Provider<SeriesDao> provider;

    public SeriesViewModelFactory(Provider<SeriesDao> daoProvider) {
        super();
        this.provider = daoProvider;
    }

    public static SeriesViewModelFactory create(Provider<SeriesDao> daoProvider) {
        return new SeriesViewModelFactory(daoProvider);
    }

    @Override
    public SeriesViewModel get() {
        return SeriesViewModelFactory.newInstance(this.provider);
    }

    public static SeriesViewModel newInstance(Provider<SeriesDao> daoProvider) {
        return new SeriesViewModel(daoProvider.get());
    }
}
