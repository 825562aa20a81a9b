/*
 * Dagger member injector for LiveActivity, with an abstract Builder that produces it.
 */
package com.welsano.player.di2;

import com.welsano.player.activities.LiveActivity;

import dagger.android.AndroidInjector;

public interface LiveActivityInjector extends AndroidInjector<LiveActivity> {
    abstract class Builder extends AndroidInjector.Builder<LiveActivity> {

    }
}
