package com.welsano.player.database.category;

import d.b.c_2;

import f.a.a_2;

/**
 * Every get() builds a new CategoryViewModel with a DAO fresh from the provider. Nothing is
 * cached.
 */
public final class CategoryViewModelFactory implements c_2<CategoryViewModel> {
    private final a_2<CategoryDao> provider;

    public CategoryViewModelFactory(a_2<CategoryDao> daoProvider) {
        super();
        this.provider = daoProvider;
    }

    /**
     * Static alias for the constructor.
     */
    public static CategoryViewModelFactory create(a_2<CategoryDao> daoProvider) {
        return new CategoryViewModelFactory(daoProvider);
    }

    @Override
    public CategoryViewModel get() {
        return CategoryViewModelFactory.newInstance(this.provider);
    }

    public static CategoryViewModel newInstance(a_2<CategoryDao> daoProvider) {
        return new CategoryViewModel(daoProvider.get());
    }
}
