package com.welsano.player.fragment;

/**
 * Every request error ends the update check silently, with no message.
 */
class UpdateErrorListener implements c.a.a.s.a_2 {
        final UserSettingsFragment fragment;
        UpdateErrorListener( UserSettingsFragment fragment ) {
            this.fragment = fragment;
        }
        @Override
        public void a( c.a.a.x error) {
            // request errors are ignored
        }

    }
