package com.welsano.player.activities;

import android.os.Bundle;

import b.j.a.h_2;

import com.amir.tv.apmego.R;
import com.welsano.player.fragment.MoviesFragment;
import com.welsano.player.fragment.OnDemandFragment;
import com.welsano.player.fragment.SeriesFragment;

import d.a.c_2;

import javax.inject.Inject;

/**
 * Shows one fragment chosen by the "id" extra.
 */
public class StreamsActivity extends BaseInjectActivity implements d.a.a.b_2 {

    @Inject
    c_2<h_2> injector2;

    private String streamType;

    private void showFragment(h_2 fragment) {
        b.j.a.B transaction = e().a();
        transaction.a(R.id.content, fragment);
        transaction.a();
    }

    private void loadStreamFragment() {
        // An "id" extra is required. Without it streamType stays null and equals() throws
        // NullPointerException.
        Bundle args = getIntent().getExtras();
        if ((args != null) && (args.containsKey("id")))
            streamType = args.getString("id");

        h_2 fragment;
        // Only "movie" and "series" match exactly; any other value, such as "onDemand", gets
        // OnDemandFragment.
        if (streamType.equals("movie"))
            fragment = new MoviesFragment();
        else if(streamType.equals("series"))
            fragment = new SeriesFragment();
        else
            fragment = new OnDemandFragment();
        showFragment(fragment);
    }

    @Override
    public c_2<h_2> d() {
        return injector2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d.a.a_2.a(this);
        setContentView(R.layout.activity_streams);
        loadStreamFragment();
    }

}
