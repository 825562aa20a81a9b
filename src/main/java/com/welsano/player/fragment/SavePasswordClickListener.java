/*
 * Passes a debounced click to the settings fragment's savePassword. The base class ignores clicks
 * that follow one it has just handled, and the stored binding is not read.
 */
package com.welsano.player.fragment;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

class SavePasswordClickListener extends DebouncingOnClickListener {
        final UserSettingsFragment_ViewBinding binding;
        final UserSettingsFragment fragment;
        SavePasswordClickListener( UserSettingsFragment_ViewBinding binding, UserSettingsFragment fragment ) {
            this.binding = binding;
            this.fragment = fragment;
        }
      @Override
      public void doClick(View view) {
            this.fragment.savePassword();
        }
    }
