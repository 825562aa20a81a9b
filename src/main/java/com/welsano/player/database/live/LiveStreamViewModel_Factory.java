/*
 * Dagger factory that gives each new LiveStreamViewModel whatever DAO its provider yields at that
 * moment. The static create and newInstance let callers build either without an instance.
 */
package com.welsano.player.database.live;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LiveStreamViewModel on every get() call.
 */
public final class LiveStreamViewModel_Factory implements Factory<LiveStreamViewModel> {
  private final Provider<LiveStreamBase> provider;

  public LiveStreamViewModel_Factory(Provider<LiveStreamBase> provider) {
    this.provider = provider;
  }

  @Override
  public LiveStreamViewModel get() {
    return newInstance(provider);
  }

  public static LiveStreamViewModel_Factory create(Provider<LiveStreamBase> provider) {
    return new LiveStreamViewModel_Factory(provider);
  }

  public static LiveStreamViewModel newInstance(Provider<LiveStreamBase> dao) {
    // The provider is asked on every call, so whether instances share a DAO depends on its
    // binding.
    return new LiveStreamViewModel(dao.get());
  }
}
