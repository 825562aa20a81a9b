/*
 * Static helper that stores the given view-model factory in a movies fragment's package-visible
 * field.
 */
package com.welsano.player.fragment;

import dagger.MembersInjector;

import com.welsano.player.viewmodel.ViewModelFactory;

public final class MoviesMembersInjector {

  public static void injectViewModelFactory(MoviesFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
