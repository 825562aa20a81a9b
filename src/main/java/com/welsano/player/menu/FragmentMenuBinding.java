/*
 * Abstract binding for the fragment_menu layout that holds typed references to the menu's views.
 * The final ones are set once through the protected constructor, and three public non-final ones
 * are filled afterwards by FragmentMenuBindingImpl. The static inflate methods call
 * ViewDataBinding.inflateInternal, which finds the binding through AppDataBinderMapper, and cast
 * the result to this type. The layout declares no variables, so the binding only gives access to
 * views.
 */
package com.welsano.player.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amir.tv.apmego.R;

public abstract class FragmentMenuBinding extends ViewDataBinding {

  public final TextView accountValid;

  public final Guideline guideline4;

  public final Guideline guideline5;

  public final ImageView iconExit;

  public final ImageView iconLive;

  public final ImageView iconMovies;

  public final ImageView iconOndemand;

  public final ImageView iconSeries;

  public final ImageView iconSettings;

  /**
   * Each menu entry (live, movies, series, on-demand, settings, exit) has a LinearLayout, an
   * ImageView and a TextView sharing its suffix.
   */
  public final LinearLayout lilExit;

  public final LinearLayout lilLive;

  public final LinearLayout lilMovies;

  public final LinearLayout lilOndemand;

  public final LinearLayout lilSeries;

  public final LinearLayout lilSettings;

  public final ImageView logoImageView;

  public final TextView textExit;

  public final TextView textLive;

  public final TextView textMovies;

  public final TextView textOndemand;

  public final TextView textSeries;

  public final TextView textSettings;

  public final View view6;

  /**
   * The menu parts shown only while the pane is open, and the on-demand entry, which the remote
   * config shows. Set by FragmentMenuBindingImpl.
   */
  public View collapsibleHeader;

  public View collapsibleContent;

  public View onDemandView;

  /**
   * Parameters arrive in field-name order, not in the slot order of the bindings array;
   * FragmentMenuBindingImpl does the mapping from slot to parameter.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountValid, Guideline guideline4, Guideline guideline5, ImageView iconExit,
      ImageView iconLive, ImageView iconMovies, ImageView iconOndemand, ImageView iconSeries,
      ImageView iconSettings, LinearLayout lilExit, LinearLayout lilLive, LinearLayout lilMovies,
      LinearLayout lilOndemand, LinearLayout lilSeries, LinearLayout lilSettings,
      ImageView logoImageView, TextView textExit, TextView textLive, TextView textMovies,
      TextView textOndemand, TextView textSeries, TextView textSettings, View view6) {
    // FragmentMenuBindingImpl passes 0 for _localFieldCount, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountValid = accountValid;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.iconExit = iconExit;
    this.iconLive = iconLive;
    this.iconMovies = iconMovies;
    this.iconOndemand = iconOndemand;
    this.iconSeries = iconSeries;
    this.iconSettings = iconSettings;
    this.lilExit = lilExit;
    this.lilLive = lilLive;
    this.lilMovies = lilMovies;
    this.lilOndemand = lilOndemand;
    this.lilSeries = lilSeries;
    this.lilSettings = lilSettings;
    this.logoImageView = logoImageView;
    this.textExit = textExit;
    this.textLive = textLive;
    this.textMovies = textMovies;
    this.textOndemand = textOndemand;
    this.textSeries = textSeries;
    this.textSettings = textSettings;
    this.view6 = view6;
  }
  /**
   * Uses whatever default component DataBindingUtil holds at call time.
   */
  public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast holds because AppDataBinderMapper builds a FragmentMenuBindingImpl for this layout
    // id and a root tagged layout/fragment_menu_0.
    return (FragmentMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

}
