package com.welsano.player.fragment;

import android.view.View;

/**
 * Forwards the click to onResetAppClicked on the fragment and does nothing else.
 */
class ResetAppClickListener extends butterknife.a.b_2 {
        final UserSettingsFragment_ViewBinding binding;
        final UserSettingsFragment fragment;
        ResetAppClickListener( UserSettingsFragment_ViewBinding binding, UserSettingsFragment fragment  ) {
            this.binding = binding;
            this.fragment = fragment;
        }
        @Override
        public void a(View view) {
            this.fragment.onResetAppClicked();
        }
    }
