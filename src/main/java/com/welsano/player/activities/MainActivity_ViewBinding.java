/*
 * Binds MainActivity's row, banner, background and layout views to its fields by id and clears
 * them again in unbind, which must be called once, after construction.
 */
package com.welsano.player.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amir.tv.apmego.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private MainActivity activity;

    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.activity = mainActivity;
        // Each lookup fails with an error naming the field when its id is missing from the layout
        // or the view has a different type, so a layout change breaks here, at bind time, rather
        // than at first use.
        mainActivity.mLatestMoviesRV = Utils.findRequiredViewAsType(view, R.id.rv_latest_movies, "field 'mLatestMoviesRV'", RecyclerView.class);
        mainActivity.mLatestSeriesRV = Utils.findRequiredViewAsType(view, R.id.rv_latest_series, "field 'mLatestSeriesRV'", RecyclerView.class);
        mainActivity.messagesTxtView = Utils.findRequiredViewAsType(view, R.id.messages_txt_view, "field 'messagesTxtView'", TextView.class);
        mainActivity.messageLinearLayout = Utils.findRequiredViewAsType(view, R.id.messages_layout, "field 'messageLinearLayout'", LinearLayout.class);
        mainActivity.mMovieBackground = Utils.findRequiredViewAsType(view, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
        mainActivity.guideline = Utils.findRequiredViewAsType(view, R.id.guideline, "field 'guideline'", Guideline.class);
        mainActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // No listeners were installed by this binding, so unbinding only drops the seven field
        // references.
        MainActivity mainActivity = this.activity;
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        mainActivity.mLatestMoviesRV = null;
        mainActivity.mLatestSeriesRV = null;
        mainActivity.messagesTxtView = null;
        mainActivity.messageLinearLayout = null;
        mainActivity.mMovieBackground = null;
        mainActivity.guideline = null;
        mainActivity.scrollView = null;
    }
}
