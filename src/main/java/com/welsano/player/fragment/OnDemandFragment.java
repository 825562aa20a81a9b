/*
 * Shows on-demand items in a horizontal grid of three rows and opens the player activity for the
 * one clicked. After injection in onCreate, onViewCreated gets the live stream view model, builds
 * the adapter and grid, then asks the model to load items and observes them through an observer
 * that receives this fragment. A click reads the item at that position from the adapter and sends
 * its name, icon and a timeshift link to VodActivity. The link starts 20 hours before the current
 * time.
 */
package com.welsano.player.fragment;

import dagger.android.support.AndroidSupportInjection;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.amir.tv.apmego.R;
import com.welsano.player.activities.VodActivity;
import com.welsano.player.adapter.OnDemandAdapter;
import com.welsano.player.database.live.LiveStreamViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import com.welsano.player.utils.UrlBuilder;
import com.welsano.player.viewmodel.ViewModelFactory;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A simple class showing user VOD items
 */

public class OnDemandFragment extends BaseBindingFragment implements OnDemandAdapter.MovieItemClickListener {

    /**
     * Assigned in onViewCreated and null before then.
     */
    private LiveStreamViewModel viewModel;

    RecyclerView mRecyclerView;

    ViewModelFactory viewModelFactory;

    // adapter to show the items
    OnDemandAdapter adapter;

    public OnDemandFragment() {
        // Required empty public constructor
    }


    /**
     * This method is used to generate the stream URL
     * @param streamID stream id
     * @return stream URL starting 20 hours before now
     */
    private String buildStreamUrl(String streamID) {
        // The zone does not change the instant, because getTime gives the same millisecond count
        // in any zone, and DateFormat.format below formats in the device's default zone.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00"));
        Long nowMillis = cal.getTime().getTime();
        // 72,000,000 ms is 20 hours (72,000,000 / 3,600,000).
        Long startMillis = nowMillis - 72000000;
        // Formats the start as year-month-day, then a colon, then hour and minute joined by a
        // dash.
        String formattedDate = DateFormat.format("yyyy-MM-dd:kk-mm", new Date(startMillis)).toString();
        // The stream id, the formatted start and the fixed string 1200 are handed to UrlBuilder,
        // which composes the link.
        return UrlBuilder.buildTimeshiftUrl(streamID, formattedDate, "1200");
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(getActivity(), VodActivity.class);
        intent.putExtra("movie", "onDemand");
        // The adapter is asked for the same position three times, and each of the three extras
        // comes from whichever item it returns.
        intent.putExtra("name", adapter.getMovie(position).getName());
        intent.putExtra("image", adapter.getMovie(position).getStreamIcon());
        intent.putExtra("link", buildStreamUrl(String.valueOf(adapter.getMovie(position).getStreamId())));
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(LiveStreamViewModel.class);
        // setupRecyclerView runs before observeItems, so the adapter exists by the time the
        // observer, which holds this fragment, first receives items.
        setupRecyclerView();
        observeItems();
    }

    /** This method is used to observe on demand items from view model
     */
    private void observeItems() {
        viewModel.loadOnDemandItems();
        // With this fragment as the lifecycle owner, LiveData delivers to the observer only while
        // the fragment is at least started and removes it when the fragment is destroyed.
        viewModel.getOnDemandItems().observe(this, new OnDemandItemsObserver(this));
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain movies_list_recycler, because the binding class looks that id
        // up and throws without it.
        return R.layout.fragment_ondemand;
    }

    public void setupRecyclerView() {
        adapter = new OnDemandAdapter(getActivity(), this);
        // In a horizontal GridLayoutManager the span count is the number of rows, so items fill a
        // column of three and the list scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, ahead of onViewCreated, where viewModelFactory is used.
        AndroidSupportInjection.inject(this);
    }

}
