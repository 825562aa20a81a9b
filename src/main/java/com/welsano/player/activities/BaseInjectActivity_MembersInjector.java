package com.welsano.player.activities;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;

public final class BaseInjectActivity_MembersInjector {
  /**
   * A plain field assignment. The activity's androidInjector() returns whatever is set here.
   */
  public static void injectInjector(BaseInjectActivity instance, DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }
}
