/*
 * Static helper that stores the given view-model factory in an on-demand fragment's
 * package-visible field.
 */
package com.welsano.player.fragment;

import dagger.MembersInjector;

import com.welsano.player.viewmodel.ViewModelFactory;

public final class OnDemandMembersInjector {

  public static void injectViewModelFactory(OnDemandFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
