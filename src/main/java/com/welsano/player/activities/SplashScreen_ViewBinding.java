/*
 * Binds SplashScreen's views by id from the given root and wires click listeners on its two
 * buttons; unbind undoes all of it. Every lookup is required, so a layout missing one of these ids
 * fails while the binding is built, and each description string names the field or method in that
 * error.
 */
package com.welsano.player.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amir.tv.apmego.R;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  private View activateButtonView;

  private View updateButtonView;

  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activate_btn, "field 'activateButton' and method 'startActivate'");
    target.activateButton = Utils.castView(view, R.id.activate_btn, "field 'activateButton'", Button.class);
    // The button views are kept so unbind can remove their click listeners later.
    activateButtonView = view;
    view.setOnClickListener(new ActivateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateButton' and method 'checkUpdate'");
    target.updateButton = Utils.castView(view, R.id.update_btn, "field 'updateButton'", Button.class);
    updateButtonView = view;
    view.setOnClickListener(new CheckUpdateClickListener(this, target));
    target.usernameEditBox = Utils.findRequiredViewAsType(source, R.id.username_editText, "field 'usernameEditBox'", EditText.class);
    target.passwordEditBox = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'passwordEditBox'", EditText.class);
    target.messageTxtView = Utils.findRequiredViewAsType(source, R.id.activation_message, "field 'messageTxtView'", TextView.class);
    target.activationLayout = Utils.findRequiredViewAsType(source, R.id.activation_layout, "field 'activationLayout'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashScreen target = this.target;
    // Clearing target first makes a second unbind throw; nulling the fields and listeners drops
    // the references between the views, the listeners and the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activateButton = null;
    target.updateButton = null;
    target.usernameEditBox = null;
    target.passwordEditBox = null;
    target.messageTxtView = null;
    target.activationLayout = null;
    target.mLoading = null;

    activateButtonView.setOnClickListener(null);
    activateButtonView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
