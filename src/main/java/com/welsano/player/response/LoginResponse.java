package com.welsano.player.response;

import com.welsano.player.model.ServerInfo;
import com.welsano.player.model.UserInfo;

/**
 * Both fields stay null unless set; only userInfo has a getter here.
 */
public class LoginResponse {

    @c.c.c.a.a_2
    @c.c.c.a.c_2("user_info")
    private UserInfo userInfo;

    @c.c.c.a.a_2
    @c.c.c.a.c_2("server_info")
    private ServerInfo serverInfo;

    /**
     * 
     * @return
     *     The userInfo
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

}
