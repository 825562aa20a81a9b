/*
 * Dagger injector that fills the members of OnDemandFragment, built through its abstract Builder.
 */
package com.welsano.player.di2;

import com.welsano.player.fragment.OnDemandFragment;

import dagger.android.AndroidInjector;

public interface OnDemandFragmentInjector extends AndroidInjector<OnDemandFragment> {
    abstract class Builder extends AndroidInjector.Builder<OnDemandFragment> {

    }
}
