package com.welsano.player.activities;

import b.j.a.h_2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class StreamsActivity_MembersInjector implements MembersInjector<StreamsActivity> {
  /**
   * Writes the injector straight into the activity field during component injection.
   */
  public static void injectInjector2(StreamsActivity instance, DispatchingAndroidInjector<h_2> injector2) {
    instance.injector2 = injector2;
  }

}
