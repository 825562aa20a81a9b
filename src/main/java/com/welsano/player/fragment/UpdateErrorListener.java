/*
 * Receives Volley errors from the update check and drops them, so a failed check shows nothing.
 * The fragment reference is stored but never used.
 */
package com.welsano.player.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateErrorListener implements Response.ErrorListener {
        final UserSettingsFragment fragment;
        UpdateErrorListener( UserSettingsFragment fragment ) {
            this.fragment = fragment;
        }
        @Override
        public void onErrorResponse( VolleyError error) {
            // request errors are ignored
        }

    }
