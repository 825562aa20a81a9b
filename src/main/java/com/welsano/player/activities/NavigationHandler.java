/*
 * Turns a message code in msg.what into navigation from MainActivity. Code 0 opens LiveActivity,
 * and codes 1 to 3 open StreamsActivity with an "id" extra of "movie", "series" or "onDemand",
 * which picks that screen's fragment. Code 4 opens SettingsActivity, code 5 asks the activity for
 * its exit dialog, and any other code does nothing.
 */
package com.welsano.player.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class NavigationHandler extends Handler {

    final MainActivity activity;

    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread, so
     * startActivity and showExitDialog run on that thread.
     */
    NavigationHandler(MainActivity activity){
        super();
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        switch (msg.what) {
            case 0: {
                Intent intent = new Intent(activity, LiveActivity.class);
                activity.startActivity(intent);
                break;
            }

            case 1: {
                Intent intent = new Intent(activity, StreamsActivity.class);
                intent.putExtra("id", "movie");
                activity.startActivity(intent);
                break;
            }

            case 2: {
                Intent intent = new Intent(activity, StreamsActivity.class);
                intent.putExtra("id", "series");
                activity.startActivity(intent);
                break;
            }

            case 3: {
                Intent intent = new Intent(activity, StreamsActivity.class);
                intent.putExtra("id", "onDemand");
                activity.startActivity(intent);
                break;
            }

            case 4: {
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
                break;
            }

            case 5: {
                activity.showExitDialog();
                break;
            }

        }
    }
}
