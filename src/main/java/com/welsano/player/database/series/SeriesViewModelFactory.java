package com.welsano.player.database.series;

import d.b.c_2;

import f.a.a_2;

/**
 * Every get() builds a new SeriesViewModel and asks the provider for a DAO anew. No instance is
 * cached.
 */
public final class SeriesViewModelFactory implements c_2<SeriesViewModel> {
    private final a_2<SeriesDao> provider;

    public SeriesViewModelFactory(a_2<SeriesDao> daoProvider) {
        super();
        this.provider = daoProvider;
    }

    /**
     * Static alias for the constructor.
     */
    public static SeriesViewModelFactory create(a_2<SeriesDao> daoProvider) {
        return new SeriesViewModelFactory(daoProvider);
    }

    @Override
    public SeriesViewModel get() {
        return SeriesViewModelFactory.newInstance(this.provider);
    }

    public static SeriesViewModel newInstance(a_2<SeriesDao> daoProvider) {
        return new SeriesViewModel(daoProvider.get());
    }
}
