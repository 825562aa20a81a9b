/*
 * Wires LiveActivity's layout views into its fields and event handlers, and undoes that wiring
 * later. The constructor looks up each required view by id and casts it to the field's type. It
 * attaches item, long-press and click listener objects that call back into the activity, and it
 * keeps four of those views so unbind can detach their listeners. unbind must run once, after
 * construction: it nulls every field the constructor set, drops the activity reference and clears
 * the listeners, and a second call throws.
 */
package com.welsano.player.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amir.tv.apmego.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class LiveActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is how unbind detects a repeated
     * call.
     */
    private LiveActivity activity;
    /**
     * The channel, package, track-selector and search views are held only so unbind can remove the
     * listeners set on them.
     */
    private View channelsView;
    private View packagesView;
    private View selectTracksView;
    private View searchView;

    public LiveActivity_ViewBinding(LiveActivity activity, View view) {
        this.activity = activity;
        // findRequiredView fails with an error built from the description string when the id is
        // missing from the layout, so a layout change that drops rv_channels surfaces here at bind
        // time.
        View channelsListView = Utils.findRequiredView(view, R.id.rv_channels,
                "field 'channelsRV', method 'onChannelItemClick', and method 'onLongChannelItemClick'");
        activity.channelsRV = Utils.castView(channelsListView, R.id.rv_channels, "field 'channelsRV'", ListView.class);
        this.channelsView = channelsListView;
        // The same view is treated as an AdapterView so that both a tap and a long press on a
        // channel row reach the activity, through separate listener objects.
        AdapterView channelsAdapterView = (AdapterView) channelsListView;
        channelsAdapterView.setOnItemClickListener(new ChannelItemClickListener(this, activity));
        channelsAdapterView.setOnItemLongClickListener(new ChannelItemLongClickListener(this, activity));
        // The player, layout, channel-detail, search-key and EPG fields need no listeners, so each
        // is looked up and cast in one step.
        activity.playerView = Utils.findRequiredViewAsType(view, R.id.player_view, "field 'playerView'", PlayerView.class);
        activity.menuLayout = Utils.findRequiredViewAsType(view, R.id.menu_layout, "field 'menuLayout'", ConstraintLayout.class);
        activity.toolsLayout = Utils.findRequiredViewAsType(view, R.id.tools_layout, "field 'toolsLayout'", ConstraintLayout.class);
        activity.mChannelNumber = Utils.findRequiredViewAsType(view, R.id.channelNumber, "field 'mChannelNumber'", TextView.class);
        activity.mChannelName = Utils.findRequiredViewAsType(view, R.id.channelName, "field 'mChannelName'", TextView.class);
        activity.mChannelGroup = Utils.findRequiredViewAsType(view, R.id.channelGroup, "field 'mChannelGroup'", TextView.class);
        activity.mChannelImage = Utils.findRequiredViewAsType(view, R.id.iv_channel_image, "field 'mChannelImage'", ImageView.class);
        activity.channelDetailsLayout = Utils.findRequiredViewAsType(view, R.id.channel_details_layout, "field 'channelDetailsLayout'", ConstraintLayout.class);
        activity.searchKey = Utils.findRequiredViewAsType(view, R.id.input_key, "field 'searchKey'", TextView.class);
        activity.epgStart = Utils.findRequiredViewAsType(view, R.id.epg_start, "field 'epgStart'", TextView.class);
        activity.epgEnd = Utils.findRequiredViewAsType(view, R.id.epg_end, "field 'epgEnd'", TextView.class);
        activity.epgTitle = Utils.findRequiredViewAsType(view, R.id.egp_title, "field 'epgTitle'", TextView.class);
        activity.epgDescription = Utils.findRequiredViewAsType(view, R.id.egp_description, "field 'epgDescription'", TextView.class);
        // The package list gets the same pairing as the channel list: a tap listener and a
        // long-press listener, both routed to the activity.
        View packagesListView = Utils.findRequiredView(view, R.id.rv_packages,
                "field 'packagesRV', method 'onPackageItemClick', and method 'onLongCategoryItemClick'");
        activity.packagesRV = Utils.castView(packagesListView, R.id.rv_packages, "field 'packagesRV'", ListView.class);
        this.packagesView = packagesListView;
        AdapterView packagesAdapterView = (AdapterView) packagesListView;
        packagesAdapterView.setOnItemClickListener(new PackageItemClickListener(this, activity));
        packagesAdapterView.setOnItemLongClickListener(new CategoryItemLongClickListener(this, activity));
        View selectTracksButtonView = Utils.findRequiredView(view, R.id.track_selector,
                "field 'selectTracksButton' and method 'setSelectTracksButtonClick'");
        activity.selectTracksButton = Utils.castView(selectTracksButtonView, R.id.track_selector, "field 'selectTracksButton'", Button.class);
        this.selectTracksView = selectTracksButtonView;
        selectTracksButtonView.setOnClickListener(new SelectTracksClickListener(this, activity));
        // The search button has no field in the activity; only its click listener matters, and the
        // parameter variable is reused to hold it.
        view = Utils.findRequiredView(view, R.id.btn_search, "method 'onSearchButtonClick'");
        this.searchView = view;
        view.setOnClickListener(new SearchButtonListener(this, activity));
    }

    @Override
    public void unbind() {
        // Taking a local copy before nulling the field lets the rest of the method clear the
        // activity's fields after this binding has let go of it.
        LiveActivity activityRef = this.activity;
        if (activityRef == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activityRef.channelsRV = null;
        activityRef.playerView = null;
        activityRef.menuLayout = null;
        activityRef.toolsLayout = null;
        activityRef.mChannelNumber = null;
        activityRef.mChannelName = null;
        activityRef.mChannelGroup = null;
        activityRef.mChannelImage = null;
        activityRef.channelDetailsLayout = null;
        activityRef.searchKey = null;
        activityRef.epgStart = null;
        activityRef.epgEnd = null;
        activityRef.epgTitle = null;
        activityRef.epgDescription = null;
        activityRef.packagesRV = null;
        // Listener removal comes after field clearing and relies on the stored views, each of
        // which is nulled only after its own listeners are removed.
        activityRef.selectTracksButton = null;
        ((AdapterView) this.channelsView).setOnItemClickListener(null);
        ((AdapterView) this.channelsView).setOnItemLongClickListener(null);
        this.channelsView = null;
        ((AdapterView) this.packagesView).setOnItemClickListener(null);
        ((AdapterView) this.packagesView).setOnItemLongClickListener(null);
        this.packagesView = null;
        this.selectTracksView.setOnClickListener(null);
        this.selectTracksView = null;
        this.searchView.setOnClickListener(null);
        this.searchView = null;
    }
}
