package com.welsano.player.database.vodcategory;

import f.a.a_2;

public final class VodCategoryViewModel_Factory implements d.b.c_2<VodCategoryViewModel> {
  private final a_2<VodCategoryDao> providerProvider;

  public VodCategoryViewModel_Factory(a_2<VodCategoryDao> provider) {
    this.providerProvider = provider;
  }

  @Override
  public VodCategoryViewModel get() {
    return newInstance(providerProvider);
  }

  public static VodCategoryViewModel_Factory create(a_2<VodCategoryDao> provider) {
    return new VodCategoryViewModel_Factory(provider);
  }

  public static VodCategoryViewModel newInstance(a_2<VodCategoryDao> provider) {
    // provider.get() is called once per instance.
    return new VodCategoryViewModel(provider.get());
  }
}
