/*
 * Responds to any broadcast it receives by opening SplashScreen, reading the same "user_info"
 * preferences the rest of the app uses.
 */
package com.welsano.player.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welsano.player.activities.SplashScreen;

/**
 * Starts the app when the device has booted, unless "run on start-up" (the runOnStartUp
 * preference, on by default as the settings screen shows it) is turned off.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is not checked, and a missing key counts as on, so the app starts
        // even if the setting was never saved.
        if (context.getSharedPreferences("user_info", Context.MODE_PRIVATE).getBoolean("runOnStartUp", true)) {
            Intent start = new Intent(context, SplashScreen.class);
            // Starting an activity from a receiver's context needs a new task, since that context
            // has none of its own.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(start);
        }
    }
}
