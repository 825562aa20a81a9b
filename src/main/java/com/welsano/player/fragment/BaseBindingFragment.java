package com.welsano.player.fragment;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Subclasses supply only the layout id. Binding and unbinding follow the fragment's view
 * lifecycle.
 */
public abstract class BaseBindingFragment extends Fragment {

    private Unbinder unbinder;

    // Releases the view bindings before the view goes away.
    @Override
    public void onDestroyView() {
        // onCreateView must have run first so that unbinder is set. Unbinding happens before
        // super.onDestroyView().
        unbinder.unbind();
        super.onDestroyView();
    }

    // Inflates the subclass layout and binds its views.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public abstract int getLayoutResId();
}
