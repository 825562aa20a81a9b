package com.welsano.player.fragment;

import android.view.View;

/**
 * Forwards the click to savePassword on the fragment and does nothing else.
 */
class SavePasswordClickListener extends butterknife.a.b_2 {
        final UserSettingsFragment_ViewBinding binding;
        final UserSettingsFragment fragment;
        SavePasswordClickListener( UserSettingsFragment_ViewBinding binding, UserSettingsFragment fragment ) {
            this.binding = binding;
            this.fragment = fragment;
        }
      @Override
      public void a(View view) {
            this.fragment.savePassword();
        }
    }
