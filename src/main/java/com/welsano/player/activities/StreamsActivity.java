/*
 * Hosts one catalog screen chosen by the launching intent's "id" extra. "movie" shows
 * MoviesFragment, "series" shows SeriesFragment, and any other value shows OnDemandFragment, which
 * is added to the content container in onCreate.
 */
package com.welsano.player.activities;

import androidx.fragment.app.FragmentTransaction;
import dagger.android.AndroidInjection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.amir.tv.apmego.R;
import com.welsano.player.fragment.MoviesFragment;
import com.welsano.player.fragment.OnDemandFragment;
import com.welsano.player.fragment.SeriesFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

public class StreamsActivity extends BaseInjectActivity {

    /**
     * Returned from androidInjector, so fragments that ask this activity for injection are served
     * by it.
     */
    @Inject
    DispatchingAndroidInjector<Object> fragmentInjector;

    private String streamType;

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, fragment);
        transaction.commit();
    }

    private void loadStreamFragment() {
        Bundle args = getIntent().getExtras();
        // The launching intent must carry an "id" extra; without it streamType stays null and the
        // equals calls below throw.
        if ((args != null) && (args.containsKey("id")))
            streamType = args.getString("id");

        Fragment fragment;
        if (streamType.equals("movie"))
            fragment = new MoviesFragment();
        else if(streamType.equals("series"))
            fragment = new SeriesFragment();
        else
            fragment = new OnDemandFragment();
        showFragment(fragment);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is set, and the fragment is added only afterwards, once
        // R.id.content exists.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_streams);
        loadStreamFragment();
    }

}
