/*
 * Dagger member injector for VodActivity, with an abstract Builder that produces it.
 */
package com.welsano.player.di2;

import com.welsano.player.activities.VodActivity;

import dagger.android.AndroidInjector;

public interface VodActivityInjector extends AndroidInjector<VodActivity> {
    abstract class Builder extends AndroidInjector.Builder<VodActivity> {

    }
}
