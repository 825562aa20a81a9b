package com.welsano.player.fragment;

import com.welsano.player.viewmodel.ViewModelFactory;

/**
 * Field injection: this must run before the fragment uses viewModelFactory.
 */
public final class MoviesMembersInjector implements d.b_2<MoviesFragment> {

  public static void injectAdapter(MoviesFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
