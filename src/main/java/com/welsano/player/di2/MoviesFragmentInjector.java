/*
 * Dagger member injector for MoviesFragment, with an abstract Builder that produces it.
 */
package com.welsano.player.di2;

import com.welsano.player.fragment.MoviesFragment;

import dagger.android.AndroidInjector;

public interface MoviesFragmentInjector extends AndroidInjector<MoviesFragment> {
    abstract class Builder extends AndroidInjector.Builder<MoviesFragment> {

    }
}
