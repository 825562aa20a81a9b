/*
 * Has no constructor or setters, so Gson fills the fields by reflection and the object does not
 * change afterwards. Gson's String handling turns JSON numbers and booleans into their text form,
 * so a value such as auth or exp_date arrives as text, and any key the reply lacks reads as null.
 */
package com.welsano.player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account part (user_info) of the player_api.php login reply. Every value is read as text.
 */
public class UserInfo {

    @Expose
    @SerializedName("auth")
    private String auth;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Kept exactly as the server sends it; nothing here parses it into a date.
     */
    @Expose
    @SerializedName("exp_date")
    private String expDate;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("is_trial")
    private String isTrial;

    public String getAuth() {
        return auth;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getMessage() {
        return message;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIsTrial() {
        return isTrial;
    }
}
