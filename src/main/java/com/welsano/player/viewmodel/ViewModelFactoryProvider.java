/*
 * Supplies ViewModelFactory instances through Dagger's Factory interface: get delegates to the
 * static provideViewModelFactory, which reads the ViewModel provider map and wraps it in a new
 * factory.
 */
package com.welsano.player.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> factoryProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> factoryProvider) {
    return new ViewModelFactoryProvider(factoryProvider);
  }

  public static ViewModelFactory provideViewModelFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> factoryProvider) {
    // A fresh factory is built on each call, holding whatever map the provider returns at that
    // moment.
    return new ViewModelFactory(factoryProvider.get());
  }

  @Override
  public ViewModelFactory get() {
    return provideViewModelFactory(factoryProvider);
  }
}
