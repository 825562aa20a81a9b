/*
 * Volley error listener for the splash screen that drops every error, so a failed request gives no
 * message and no retry.
 */
package com.welsano.player.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashErrorListener implements Response.ErrorListener {

    final SplashScreen screen;

    SplashErrorListener(SplashScreen screen) { this.screen = screen; }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are ignored
    }
}
