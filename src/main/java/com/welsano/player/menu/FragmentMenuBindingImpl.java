/*
 * Concrete binding for fragment_menu. sViewsWithIds gives each view with an id a slot number, and
 * the public constructor has mapBindings walk the inflated tree into a 27-slot array with the root
 * in slot 0. The private constructor then casts the slots into the base-class fields. The layout
 * has no variables or observed fields, so the dirty flags only record that a rebind is pending,
 * and executeBindings has nothing to apply.
 */
package com.welsano.player.menu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amir.tv.apmego.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding {

  /**
   * Null because the layout includes no other bound layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each value here is the array index the private constructor reads, so a slot change here needs
   * the same change there.
   */
  private static final SparseIntArray sViewsWithIds;

  static  {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is left for the root view, so numbering starts at 1.
    sViewsWithIds.put(R.id.logo_imageView, 1);
    sViewsWithIds.put(R.id.lil_live, 2);
    sViewsWithIds.put(R.id.icon_live, 3);
    sViewsWithIds.put(R.id.text_live, 4);
    sViewsWithIds.put(R.id.lil_movies, 5);
    sViewsWithIds.put(R.id.icon_movies, 6);
    sViewsWithIds.put(R.id.text_movies, 7);
    sViewsWithIds.put(R.id.lil_series, 8);
    sViewsWithIds.put(R.id.icon_series, 9);
    sViewsWithIds.put(R.id.text_series, 10);
    sViewsWithIds.put(R.id.lil_ondemand, 11);
    sViewsWithIds.put(R.id.icon_ondemand, 12);
    sViewsWithIds.put(R.id.text_ondemand, 13);
    sViewsWithIds.put(R.id.lil_settings, 14);
    sViewsWithIds.put(R.id.icon_settings, 15);
    sViewsWithIds.put(R.id.text_settings, 16);
    sViewsWithIds.put(R.id.lil_exit, 17);
    sViewsWithIds.put(R.id.icon_exit, 18);
    sViewsWithIds.put(R.id.text_exit, 19);
    sViewsWithIds.put(R.id.view6, 20);
    sViewsWithIds.put(R.id.account_valid, 21);
    sViewsWithIds.put(R.id.guideline4, 22);
    sViewsWithIds.put(R.id.guideline5, 23);
    // Three views added after the others, 24 to 26, make 27 slots in all.
    sViewsWithIds.put(R.id.collapsible_header, 24);
    sViewsWithIds.put(R.id.collapsible_content, 25);
    sViewsWithIds.put(R.id.on_demand_view, 26);
  }

  /**
   * -1 sets every bit, so a binding counts as pending from creation; invalidateAll then replaces
   * it with 1.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout mRootView;

  public FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Fills a 27-entry array from the view tree, which the private constructor then unpacks by
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order; for example, accountValid reads
    // slot 21, the slot given to R.id.account_valid above.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[21]
        , (androidx.constraintlayout.widget.Guideline) bindings[22]
        , (androidx.constraintlayout.widget.Guideline) bindings[23]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[20]
        );
    this.collapsibleHeader = (android.view.View) bindings[24];
    this.collapsibleContent = (android.view.View) bindings[25];
    this.onDemandView = (android.view.View) bindings[26];
    // mapBindings puts the root in slot 0.
    this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The processed tag is cleared from the root view; setRootTag then stores this binding on the
    // root so it can be looked up from the view.
    this.mRootView.setTag(null);
    setRootTag(root);
    // Marks a rebind as pending and schedules it.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Guarded by this, like every read and write of mDirtyFlags in this class.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later rather than calling it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared under the lock, so an invalidation after this point marks a new
      // pass; the copy is unused because the layout has no expressions.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
