/*
 * Builds a Volley string request that sends a fixed name and version as form parameters. The
 * listeners passed in handle the reply. The fragment is kept in a field that nothing here reads.
 */
package com.welsano.player.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppVersionRequest extends StringRequest {
        final UserSettingsFragment fragment;
        AppVersionRequest(UserSettingsFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            this.fragment = fragment;
        }
       @Override
       protected Map<String, String> getParams() throws AuthFailureError {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("name", "apx2");
            hashMap.put("version", "3.1");
            return hashMap;
        }

    }
