/*
 * Keeps process-wide static state and two helpers that don't use it. The fields have no locking
 * and no setup here, so whatever fills them must do so before other screens read them, and every
 * reader sees one shared copy.
 */
package com.welsano.player.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The app's shared state: the "user_info" preferences with their editor, and the credentials of
 * the account in use, which every request to the server carries.
 */
public class AppPrefs {

    /** The "user_info" preferences, opened by SplashScreen; read by the other screens. */
    public static SharedPreferences preferences;

    /** The same "user_info" preferences under the name SplashScreen uses. */
    public static SharedPreferences sharedPreferences;

    /**
     * An editor for the same preferences; its changes land only after commit() or apply().
     */
    public static SharedPreferences.Editor editor;

    public static String username;

    public static String password;

    public static String macAddress;

    /** The hardware address of the device's first network interface that has one, as "AA:BB:CC:DD:EE:FF"; null when none has. */
    public static String deviceMacAddress() {
        try {
            // Interfaces are visited in the order the system lists them, and the first with a
            // non-empty address wins.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) continue;
                StringBuilder text = new StringBuilder();
                // %02X on a byte prints its unsigned value, so -1 becomes "FF" and 10 becomes
                // "0A"; the colon goes before every byte but the first.
                for (byte part : address) text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", part));
                return text.toString();
            }
        } catch (SocketException e) {
            // No interfaces can be listed: the address stays unknown.
        }
        return null;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 16dp at density 1.5 gives 24, and 3dp at 1.5 gives 4.5,
        // which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
