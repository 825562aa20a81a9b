/*
 * Binds SettingsActivity's navigation view field to the required settings_navigation view and
 * clears it on unbind.
 */
package com.welsano.player.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amir.tv.apmego.R;
import com.google.android.material.navigation.NavigationView;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity settingsActivity, View view) {
        this.target = settingsActivity;
        settingsActivity.settingsNavigation = Utils.findRequiredViewAsType(view, R.id.settings_navigation, "field 'settingsNavigation'", NavigationView.class);
    }

    @Override
    public void unbind() {
        SettingsActivity settingsActivity = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws
        // IllegalStateException.
        if (settingsActivity != null) {
            this.target = null;
            settingsActivity.settingsNavigation = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
