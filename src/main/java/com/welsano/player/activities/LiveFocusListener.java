package com.welsano.player.activities;

import android.view.View;

class LiveFocusListener implements View.OnFocusChangeListener
{
    final LiveActivity activity;

    LiveFocusListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        // Acts only when focus is gained, and passes the focused descendant found under the view
        // rather than the view itself.
        if (hasFocus)
        {
            activity.onListItemFocused(view.findFocus());
        }
    }
}
