/*
 * Gson model for a login reply with user_info and server_info objects. Only the user info has a
 * getter.
 */
package com.welsano.player.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.welsano.player.model.ServerInfo;
import com.welsano.player.model.UserInfo;

public class LoginResponse {

    @Expose
    @SerializedName("user_info")
    private UserInfo userInfo;

    /**
     * Parsed from server_info but not read anywhere in this class.
     */
    @Expose
    @SerializedName("server_info")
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
