/*
 * A focus listener that asks SeriesFragment to show the keyboard.
 */
package com.welsano.player.fragment;

import android.view.View;

/**
 * Opens the keyboard on the focused view when the field gains focus. Losing focus does nothing.
 */
class SeriesSearchFocusListener implements View.OnFocusChangeListener {

    final SeriesFragment fragment;

    SeriesSearchFocusListener(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // findFocus() gives v itself or whichever view inside it holds focus, so the keyboard
            // targets that view.
            fragment.showKeyboard(v.findFocus());
        }
    }
}
