/*
 * Dagger factory for CategoryViewModel: get and newInstance take a DAO from the provider on each
 * call, so every get builds a new ViewModel; create is a static shortcut for the constructor.
 */
package com.welsano.player.database.category;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModelFactory implements Factory<CategoryViewModel> {
    private final Provider<CategoryDao> provider;

    public CategoryViewModelFactory(Provider<CategoryDao> daoProvider) {
        super();
        this.provider = daoProvider;
    }

    public static CategoryViewModelFactory create(Provider<CategoryDao> daoProvider) {
        return new CategoryViewModelFactory(daoProvider);
    }

    @Override
    public CategoryViewModel get() {
        return CategoryViewModelFactory.newInstance(this.provider);
    }

    public static CategoryViewModel newInstance(Provider<CategoryDao> daoProvider) {
        return new CategoryViewModel(daoProvider.get());
    }
}
