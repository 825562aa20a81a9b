/*
 * Binds the on-demand recycler view into the fragment's field and sets it to null on unbind. A
 * missing or mistyped view makes binding throw, and a second unbind throws because the target is
 * already null.
 */
package com.welsano.player.fragment;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.amir.tv.apmego.R;

public class OnDemandFragment_ViewBinding implements Unbinder {
  private OnDemandFragment target;

  public OnDemandFragment_ViewBinding(OnDemandFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.movies_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnDemandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
