/*
 * LiveActivity's search dialog uses it as the SearchView's query-text focus listener, so the
 * keyboard opens through LiveActivity.showKeyboard as soon as the query field takes focus.
 */
package com.welsano.player.activities;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener
{
    final LiveActivity activity;

    SearchFocusListener(LiveActivity activity)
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
            activity.showKeyboard(view.findFocus());
        }
    }
}
