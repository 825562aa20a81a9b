package com.welsano.player.fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class AppVersionRequest extends StringRequest {
        final UserSettingsFragment fragment;
        AppVersionRequest(UserSettingsFragment fragment, int i, String str, Response.Listener fantom , Response.ErrorListener fantom2 ) {
            super(i, str, fantom,  fantom2);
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
