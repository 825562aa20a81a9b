/*
 * Dagger injector that fills the members of SettingsActivity, built through its abstract Builder.
 */
package com.welsano.player.di2;

import com.welsano.player.activities.SettingsActivity;

import dagger.android.AndroidInjector;

public interface SettingsActivityInjector extends AndroidInjector<SettingsActivity> {
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {

    }
}
