/*
 * Dagger member injector for SeriesFragment, with an abstract Builder that produces it.
 */
package com.welsano.player.di2;

import com.welsano.player.fragment.SeriesFragment;

import dagger.android.AndroidInjector;

public interface SeriesFragmentInjector extends AndroidInjector<SeriesFragment> {
    abstract class Builder extends AndroidInjector.Builder<SeriesFragment> {

    }
}
