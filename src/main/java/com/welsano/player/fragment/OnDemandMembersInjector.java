package com.welsano.player.fragment;

import com.welsano.player.viewmodel.ViewModelFactory;

/**
 * Field injection: this must run before the fragment uses viewModelFactory.
 */
public final class OnDemandMembersInjector implements d.b_2<OnDemandFragment> {

  public static void injectAdapter(OnDemandFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
