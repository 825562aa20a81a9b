package com.welsano.player.fragment;

import java.util.HashMap;
import java.util.Map;

class AppVersionRequest extends c.a.a.a.p {
        final UserSettingsFragment fragment;
        AppVersionRequest(UserSettingsFragment fragment, int i, String str, c.a.a.s.b_2 fantom , c.a.a.s.a_2 fantom2 ) {
            super(i, str, fantom,  fantom2);
            this.fragment = fragment;
        }
       @Override
       protected Map<String, String> o() throws c.a.a.a_2 {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("name", "apx2");
            hashMap.put("version", "3.1");
            return hashMap;
        }

    }
