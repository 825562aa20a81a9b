/*
 * Static helper that stores the given view-model factory in a series fragment's package-visible
 * field.
 */
package com.welsano.player.fragment;

import dagger.MembersInjector;

import com.welsano.player.viewmodel.ViewModelFactory;

public final class SeriesMembersInjector {

  public static void injectViewModelFactory(SeriesFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
