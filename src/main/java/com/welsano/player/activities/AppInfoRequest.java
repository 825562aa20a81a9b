/*
 * Volley string request that sends a fixed app name and version as form parameters. The caller
 * chooses the method and URL, and the response and error listeners go to Volley unchanged. The
 * screen reference is kept but not read here.
 */
package com.welsano.player.activities;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppInfoRequest extends StringRequest {

    final SplashScreen screen;

    AppInfoRequest(
            SplashScreen screen,
            int method,
            String url,
            Response.Listener<String> responseListener,
            Response.ErrorListener errorListener
    ) {
        super(method, url, responseListener, errorListener);
        this.screen = screen;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley encodes this map as the form body for POST and PUT; a new map is built on each
        // call.
        Map<String, String> params = new HashMap<>();

        // Define app name and version
        params.put("name", "apx2");
        params.put("version", "3.1");

        return params;
    }
}
