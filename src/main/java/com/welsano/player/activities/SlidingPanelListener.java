/*
 * Keeps MainActivity's layout in step with its sliding pane. When the pane finishes opening, the
 * guideline moves to 60% and MenuFragment's collapsible header and content appear. When it
 * finishes closing, the guideline goes back to 20% and both are set GONE so they take no room.
 * Intermediate slide offsets change nothing.
 */
package com.welsano.player.activities;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

class SlidingPanelListener implements SlidingPaneLayout.PanelSlideListener {

    final MainActivity activity;

    SlidingPanelListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelOpened(View panel) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.guideline.getLayoutParams();
        params.guidePercent = 0.6F;
        // Writing the params back is what makes the new percentage take effect in the next layout.
        activity.guideline.setLayoutParams(params);

        MenuFragment.binding.collapsibleHeader.setVisibility(View.VISIBLE);
        MenuFragment.binding.collapsibleContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelClosed(View panel) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.guideline.getLayoutParams();
        params.guidePercent = 0.2F;
        activity.guideline.setLayoutParams(params);

        MenuFragment.binding.collapsibleHeader.setVisibility(View.GONE);
        MenuFragment.binding.collapsibleContent.setVisibility(View.GONE);
    }
}
