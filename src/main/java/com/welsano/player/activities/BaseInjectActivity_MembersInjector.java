package com.welsano.player.activities;

import b.j.a.h_2;

import d.a.c_2;
import d.b_2;

public final class BaseInjectActivity_MembersInjector implements b_2<BaseInjectActivity> {
  /**
   * A plain field assignment. The activity's d() returns whatever is set here.
   */
  public static void injectInjector(BaseInjectActivity instance, c_2<h_2> injector) {
    instance.injector = injector;
  }
}
