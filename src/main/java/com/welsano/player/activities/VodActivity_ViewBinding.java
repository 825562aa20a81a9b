/*
 * ButterKnife binding for the VOD player screen. The constructor looks up the required views and
 * writes them into the activity's fields. It attaches click listeners for track selection,
 * fast-forward and rewind, and keeps those three views. unbind clears the fields and detaches the
 * listeners, and can run only once.
 */
package com.welsano.player.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amir.tv.apmego.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VodActivity_ViewBinding implements Unbinder {
  private VodActivity target;

  /**
   * The three view fields hold the views that received listeners, so unbind can remove the
   * listeners later.
   */
  private View trackSelectorView;

  private View ffwdView;

  private View rewView;

  public VodActivity_ViewBinding(final VodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or has another type, so the layout must contain every id used here.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.btnPause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'btnPause'", Button.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
    target.movieNameTxtView = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'movieNameTxtView'", TextView.class);
    // One lookup serves both the selectTracksButton field and its click listener; castView then
    // checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.track_selector, "field 'selectTracksButton' and method 'setSelectTracksButtonClick'");
    target.selectTracksButton = Utils.castView(view, R.id.track_selector, "field 'selectTracksButton'", Button.class);
    trackSelectorView = view;
    view.setOnClickListener(new VodSelectTracksClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.exo_ffwd, "method 'onFfwdClicked'");
    ffwdView = view;
    view.setOnClickListener(new FfwdButtonListener(this,target));
    view = Utils.findRequiredView(source, R.id.exo_rew, "method 'onRewClicked'");
    rewView = view;
    view.setOnClickListener(new RewindClickListener(this,target));
  }

  @Override
  public void unbind() {
    VodActivity target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
    target.btnPause = null;
    target.imageBackground = null;
    target.movieNameTxtView = null;
    target.selectTracksButton = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point back to the activity.
    trackSelectorView.setOnClickListener(null);
    trackSelectorView = null;
    ffwdView.setOnClickListener(null);
    ffwdView = null;
    rewView.setOnClickListener(null);
    rewView = null;
  }
}
