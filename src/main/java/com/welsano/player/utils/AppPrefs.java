package com.welsano.player.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared state: the "user_info" preferences with their editor, and the credentials of
 * the account in use, which every request to the server carries.
 */
public class AppPrefs {

    /** The "user_info" preferences, opened by SplashScreen; read by the other screens. */
    public static SharedPreferences preferences;

    /** The same "user_info" preferences under the name SplashScreen uses. */
    public static SharedPreferences sharedPreferences;

    public static SharedPreferences.Editor editor;

    public static String username;

    public static String password;

    public static String macAddress;

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
