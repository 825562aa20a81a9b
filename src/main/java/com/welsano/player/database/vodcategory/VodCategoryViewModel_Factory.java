/*
 * Lets Dagger build VodCategoryViewModel instances.
 */
package com.welsano.player.database.vodcategory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VodCategoryViewModel_Factory implements Factory<VodCategoryViewModel> {
  private final Provider<VodCategoryDao> provider;

  public VodCategoryViewModel_Factory(Provider<VodCategoryDao> provider) {
    this.provider = provider;
  }

  @Override
  public VodCategoryViewModel get() {
    // Each call asks the provider for a DAO and returns a new ViewModel.
    return newInstance(provider);
  }

  public static VodCategoryViewModel_Factory create(Provider<VodCategoryDao> provider) {
    return new VodCategoryViewModel_Factory(provider);
  }

  public static VodCategoryViewModel newInstance(Provider<VodCategoryDao> provider) {
    // The DAO is fetched at construction time, not held by the factory.
    return new VodCategoryViewModel(provider.get());
  }
}
