/*
 * Opens (what 0) or closes (what 1) MainActivity's sliding pane. It runs on the Looper of the
 * thread that built the handler, and any other message code is ignored.
 */
package com.welsano.player.activities;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {

    final MainActivity activity;

    MainHandler(MainActivity activity){
        super();
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.slidingPane.openPane();

                break;

            case 1:
                activity.slidingPane.closePane();

                break;
        }
    }
}
