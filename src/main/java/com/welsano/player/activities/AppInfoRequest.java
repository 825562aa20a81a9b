package com.welsano.player.activities;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppInfoRequest extends StringRequest {

    // Store activity
    final SplashScreen ACTIVITY;

    // Constructor, define request method, URL,
    // listener and error listener and store
    // the activity
    AppInfoRequest(
            SplashScreen Activity,
            int Method,
            String Url,
            Response.Listener<String> responseListener,
            Response.ErrorListener errorListener
    ) {
        super(Method, Url, responseListener, errorListener);
        ACTIVITY = Activity;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Define parameters
        Map<String, String> params = new HashMap<>();

        // Define app name and version
        params.put("name", "apx2");
        params.put("version", "3.1");

        // Return the parameters
        return params;
    }
}
