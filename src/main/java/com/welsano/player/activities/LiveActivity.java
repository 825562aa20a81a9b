/*
 * Runs the live TV screen. onCreate sets up three view models and two list adapters. The category
 * LiveData feeds LiveCategoriesObserver, and loadChannels points the shared channel LiveData at
 * one of two observers, which fill the channel list. Clicks pick a category or a channel, and
 * locked items go through askPassword, whose listener classes get the input, the dialog and this
 * activity. playChannel builds one ExoPlayer on first use, swaps its source, fills the details
 * panel and queues a short-EPG request. Long presses change favourite, lock and order flags, which
 * saveChannel, updateCategory and updatePackages write; onStop releases the player.
 */
package com.welsano.player.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.amir.tv.apmego.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.welsano.player.adapter.LiveAdapter;
import com.welsano.player.adapter.LiveCatAdapter;
import com.welsano.player.api.PlayerApi;
import com.welsano.player.api.RetrofitClient;
import com.welsano.player.database.itemsettings.ItemSettingsViewModel;
import com.welsano.player.database.live.LiveStreamViewModel;
import com.welsano.player.database.livecat.LiveCatViewModel;
import com.welsano.player.model.Category;
import com.welsano.player.model.ItemSetting;
import com.welsano.player.model.LiveChannel;
import com.welsano.player.utils.AppPrefs;
import com.welsano.player.utils.TrackSelectionDialog;
import com.welsano.player.utils.UrlBuilder;
import com.welsano.player.viewmodel.ViewModelFactory;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Live TV: the live categories ("packages") beside the channels of the chosen one, the playing
 * channel with its short EPG, favourites, parental locks and the category order. Started with no
 * extras. Changed flags and order are saved as item settings (origin 1 channels, 2 categories).
 */
public class LiveActivity extends BaseInjectActivity {

    /**
     * Read by the three ViewModelProviders lookups in onCreate, so it has to be set before they
     * run.
     */
    ViewModelFactory viewModelFactory;

    ListView channelsRV;
    ListView packagesRV;
    PlayerView playerView;
    ConstraintLayout menuLayout;
    ConstraintLayout toolsLayout;
    ConstraintLayout channelDetailsLayout;
    TextView mChannelNumber;
    TextView mChannelName;
    TextView mChannelGroup;
    TextView searchKey;
    TextView epgStart;
    TextView epgEnd;
    TextView epgTitle;
    TextView epgDescription;
    ImageView mChannelImage;
    Button selectTracksButton;

    LiveCatAdapter packagesAdapter;
    LiveAdapter channelsAdapter;

    LiveStreamViewModel liveViewModel;
    LiveCatViewModel categoryViewModel;
    ItemSettingsViewModel settingsViewModel;

    /**
     * packagePosition and channelPosition place the playing channel; selectedCategoryIndex and
     * selectedChannelIndex the category and row the lists show.
     */
    int packagePosition;
    int channelPosition;
    int selectedCategoryIndex;
    int selectedChannelIndex;
    /**
     * Cleared by whichever channel observer delivers first, and loadChannels never resets it, so
     * only the first list after creation restores channelPosition.
     */
    boolean firstLoad = true;
    String enteredPassword = "";
    /**
     * Stream id of the channel last passed to playChannel. releasePlayer leaves it set, but
     * onChannelItemClick also needs a non-null player, so after onStop a click on the same channel
     * plays it again instead of going full screen.
     */
    Integer currentStreamId;

    /**
     * Each new search or options dialog replaces the matching reference here.
     */
    AlertDialog channelsDialog;
    AlertDialog lockedChannelDialog;
    AlertDialog lockedCategoryDialog;

    SimpleExoPlayer player;
    DefaultTrackSelector trackSelector;
    /**
     * True while a track dialog is open, so setSelectTracksButtonClick cannot open a second one
     * until the dismiss callback clears it.
     */
    boolean trackSelectionPending;

    /**
     * Makes the click listener of a password dialog from its input and the dialog itself.
     */
    interface PasswordListenerFactory {
        View.OnClickListener create(EditText input, AlertDialog dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        // Has to run before the view-model lookups below, which use viewModelFactory.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        // All three share this activity's scope, so the same view-model instances come back after
        // a configuration change.
        liveViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveStreamViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveCatViewModel.class);
        settingsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemSettingsViewModel.class);

        packagesAdapter = new LiveCatAdapter(this);
        packagesRV.setAdapter(packagesAdapter);
        channelsAdapter = new LiveAdapter(this);
        channelsRV.setAdapter(channelsAdapter);

        // The categories arrive with "Favorite" (id "-1") first; their observer loads the
        // channels of the category at packagePosition.
        categoryViewModel.getCategories().observe(this, new LiveCategoriesObserver(this));
        categoryViewModel.loadCategories();
    }

    /**
     * Channels of one category, or the favourites for "-1", into the channel list.
     */
    void loadChannels(String categoryId) {
        // The search text shown belongs to the previous list, so it is cleared when the list
        // changes.
        searchKey.setText("");
        // Removes every observer this activity has on the shared LiveData first. Without this, a
        // category observer and a favourites observer could both react to one update.
        liveViewModel.getChannels().removeObservers(this);
        // Because the literal is on the left, a null category id falls through to loadByCategory
        // instead of throwing.
        if ("-1".equals(categoryId)) {
            liveViewModel.getChannels().observe(this, new FavoriteChannelsObserver(this));
            liveViewModel.loadFavorites();
        } else {
            liveViewModel.getChannels().observe(this, new CategoryChannelsObserver(this));
            liveViewModel.loadByCategory(categoryId);
        }
    }

    /**
     * A locked category opens a password prompt whose PasswordCheckClickListener gets the row and
     * the category. An open category becomes the shown one and starts again at channel row 0.
     * packagePosition is left alone here and changes only when a channel is played.
     */
    public void onPackageItemClick(AdapterView<?> parent, int position) {
        Category category = packagesAdapter.getCategory(position);
        if (category.isLocked()) {
            askPassword(category.getName(),
                    (input, dialog) -> new PasswordCheckClickListener(this, input, position, category, dialog));
        } else {
            selectedCategoryIndex = position;
            selectedChannelIndex = 0;
            loadChannels(category.getCategoryId());
        }
    }

    /**
     * A locked channel asks for the password; the playing one fills the screen; any other plays.
     */
    public void onChannelItemClick(AdapterView<?> parent, int position) {
        LiveChannel channel = channelsAdapter.getChannel(position);
        if (channel.isLocked()) {
            showUnlockDialog(channel, position);
        } else if (player != null && Objects.equals(channel.getStreamId(), currentStreamId)) {
            // A second click on the playing channel hides all three panels so the video fills the
            // screen; onBackPressed brings them back.
            menuLayout.setVisibility(View.GONE);
            toolsLayout.setVisibility(View.GONE);
            channelDetailsLayout.setVisibility(View.GONE);
        } else {
            // Order matters: playChannel copies selectedCategoryIndex into packagePosition, and
            // highlightPackage then checks that row.
            playChannel(channel);
            highlightChannel(position);
            highlightPackage();
        }
    }

    /**
     * Favourite and lock options; whatever closes them saves the channel's flags.
     */
    public boolean onLongChannelItemClick(AdapterView<?> parent, int position) {
        LiveChannel channel = channelsAdapter.getChannel(position);
        View view = getLayoutInflater().inflate(R.layout.dialog_item_options, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(channel.getName()).setView(view).create();
        lockedChannelDialog = dialog;

        Button favorite = view.findViewById(R.id.btn_favorite);
        favorite.setText(channel.isFavorite() ? R.string.remove_favorite : R.string.add_favorite);
        // Only flips the flag on the object; the dismiss listener below saves it.
        favorite.setOnClickListener(v -> {
            channel.setFavorite(!channel.isFavorite());
            dialog.dismiss();
        });
        Button lock = view.findViewById(R.id.btn_lock);
        lock.setText(channel.isLocked() ? R.string.unlock : R.string.lock);
        // Unlocking asks for the password through LiveChannelPasswordListener. Locking needs a
        // saved password; when there is none, passwordSet opens the set-password dialog and the
        // channel stays unlocked.
        lock.setOnClickListener(v -> {
            if (channel.isLocked()) {
                askPassword(channel.getName(),
                        (input, passwordDialog) -> new LiveChannelPasswordListener(this, input, channel, passwordDialog));
            } else if (passwordSet()) {
                channel.setLocked(true);
                dialog.dismiss();
            }
        });
        // Channels have no order controls; only categories can be moved.
        view.findViewById(R.id.btn_move_up).setVisibility(View.GONE);
        view.findViewById(R.id.btn_move_down).setVisibility(View.GONE);

        // Every way of closing the dialog (back, an outside tap or a button) saves the channel,
        // even when nothing changed.
        dialog.setOnDismissListener(d -> saveChannel(channel));
        dialog.show();
        return true;
    }

    /**
     * Lock or unlock, and move the category up or down.
     */
    public boolean onLongCategoryItemClick(AdapterView<?> parent, int position) {
        Category category = packagesAdapter.getCategory(position);
        // A one-element array, so the up and down listeners share one mutable position value.
        int[] index = {position};
        View view = getLayoutInflater().inflate(R.layout.dialog_item_options, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(category.getName()).setView(view).create();
        lockedCategoryDialog = dialog;

        view.findViewById(R.id.btn_favorite).setVisibility(View.GONE);
        Button lock = view.findViewById(R.id.btn_lock);
        lock.setText(category.isLocked() ? R.string.unlock : R.string.lock);
        // Unlike channels, locking a category saves at once through updateCategory, because this
        // dialog has no dismiss listener.
        lock.setOnClickListener(v -> {
            if (category.isLocked()) {
                askPassword(category.getName(),
                        (input, passwordDialog) -> new LiveCategoryPasswordListener(this, input, category, passwordDialog));
            } else if (passwordSet()) {
                category.setLocked(true);
                updateCategory(category);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_move_up).setOnClickListener(new PreviousPackageClickListener(this, index));
        view.findViewById(R.id.btn_move_down).setOnClickListener(new NextPackageClickListener(this, index));
        if ("-1".equals(category.getCategoryId())) {
            // "Favorite" stays first.
            view.findViewById(R.id.btn_move_up).setVisibility(View.GONE);
            view.findViewById(R.id.btn_move_down).setVisibility(View.GONE);
        }

        dialog.show();
        return true;
    }

    /**
     * A search on channel names; the results fill the channel list and this dialog's list.
     */
    public void onSearchButtonClick() {
        View view = getLayoutInflater().inflate(R.layout.dialog_search, null);
        SearchView searchView = view.findViewById(R.id.search_view);
        ListView results = view.findViewById(R.id.search_results);
        // Shares channelsAdapter, so a filter on the adapter changes this list and the main
        // channel list together.
        results.setAdapter(channelsAdapter);
        results.setOnItemClickListener(new LiveItemClickListener(this));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this));
        // Expands the SearchView straight away so the query field is open for typing.
        searchView.setIconified(false);

        channelsDialog = new AlertDialog.Builder(this).setView(view).create();
        // When the dialog closes, its query is copied into searchKey; the next loadChannels clears
        // it again.
        channelsDialog.setOnDismissListener(d -> searchKey.setText(searchView.getQuery()));
        channelsDialog.show();
    }

    /**
     * Opens the keyboard on the view that took the focus.
     */
    void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; the request is then skipped. Flag 0 asks for no
        // special show behaviour.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * Same route as a locked category, but PasswordConfirmClickListener gets the channel and its
     * row so it can go on after the check.
     */
    void showUnlockDialog(LiveChannel channel, int position) {
        askPassword(channel.getName(),
                (input, dialog) -> new PasswordConfirmClickListener(this, input, channel, position, dialog));
    }

    /**
     * Builds the password dialog and lets the factory make the enter button's listener. The
     * listener gets the password field and the dialog, so it reads the input, decides what a
     * correct entry does and closes the dialog itself.
     */
    void askPassword(String title, PasswordListenerFactory listenerFactory) {
        View view = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setView(view).create();
        view.findViewById(R.id.enter_password).setOnClickListener(
                listenerFactory.create(view.findViewById(R.id.password), dialog));
        dialog.show();
    }

    /**
     * True when a parental password is set; else opens the dialog that sets one.
     */
    boolean passwordSet() {
        // A missing user_password key reads as empty, and empty counts as no password.
        if (!AppPrefs.preferences.getString("user_password", "").isEmpty()) {
            return true;
        }
        // No password yet: opens the set-password dialog with both fields for
        // PasswordSetClickListener and reports false, so the caller does not lock anything now.
        View view = getLayoutInflater().inflate(R.layout.dialog_set_password, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.set_password).setView(view).create();
        view.findViewById(R.id.enter_password).setOnClickListener(new PasswordSetClickListener(
                this, view.findViewById(R.id.password), view.findViewById(R.id.password_confirm), dialog));
        dialog.show();
        return false;
    }

    void saveChannel(LiveChannel channel) {
        liveViewModel.updateChannel(channel);
        // Stored under the stream id as text with origin 1; a channel's order is always 0 here.
        settingsViewModel.save(new ItemSetting(0, String.valueOf(channel.getStreamId()), 0,
                channel.isFavorite(), channel.isLocked(), 1));
        channelsAdapter.notifyDataSetChanged();
    }

    void updateCategory(Category category) {
        categoryViewModel.addCategory(category);
        // Keeps the category's current order id, while updatePackages writes list positions.
        settingsViewModel.save(new ItemSetting(0, category.getCategoryId(), category.getOrderId(),
                false, category.isLocked(), 2));
        packagesAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the order of every category as it stands in the list.
     */
    void updatePackages() {
        // Each category's order becomes its list index. With A, B, C shown, A gets 0, B 1 and C 2.
        // Every category is stored, not only the moved one, and all settings go out in a single
        // saveAll.
        List<ItemSetting> settings = new ArrayList<>();
        for (int i = 0; i < packagesAdapter.getCount(); i++) {
            Category category = packagesAdapter.getCategory(i);
            category.setPosition(i);
            categoryViewModel.addCategory(category);
            settings.add(new ItemSetting(0, category.getCategoryId(), i, false, category.isLocked(), 2));
        }
        settingsViewModel.saveAll(settings);
    }

    void selectChannel(int position) {
        // Guards against a stored row past the loaded list. For example, row 5 with 3 channels
        // highlights nothing and leaves channelPosition as it was.
        if (position < channelsAdapter.getCount()) {
            highlightChannel(position);
        }
    }

    void highlightChannel(int position) {
        // Both indexes are kept equal to the row that is checked and scrolled to.
        channelPosition = position;
        selectedChannelIndex = position;
        channelsRV.setItemChecked(position, true);
        channelsRV.setSelection(position);
    }

    void highlightPackage() {
        packagesRV.setItemChecked(packagePosition, true);
        packagesRV.setSelection(packagePosition);
    }

    void showChannelList() {
        menuLayout.setVisibility(View.VISIBLE);
        toolsLayout.setVisibility(View.VISIBLE);
        channelDetailsLayout.setVisibility(View.VISIBLE);
    }

    void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    void setCurrentStreamId(Integer streamId) {
        currentStreamId = streamId;
    }

    /**
     * Plays the channel's live stream, shows its details and asks the server for its EPG.
     */
    void playChannel(LiveChannel channel) {
        // Creates the player only on the first call; later calls reuse it and just replace the
        // source.
        initializePlayer();
        // The last path part is the stream id plus ".ts"; for example, id 42 gives "42.ts".
        Uri uri = Uri.parse(UrlBuilder.buildUrl("live", channel.getStreamId() + ".ts"));
        player.setMediaSource(buildMediaSource(uri));
        // playWhenReady was set once in initializePlayer, so playback starts as soon as prepare
        // has buffered enough.
        player.prepare();
        setCurrentStreamId(channel.getStreamId());
        // The category being browsed becomes the playing channel's category.
        packagePosition = selectedCategoryIndex;

        // Zero-pads to three digits: 7 shows as "007", 1234 stays "1234", and a missing number
        // shows blank. Locale.ENGLISH keeps the digits ASCII.
        mChannelNumber.setText(channel.getNum() == null ? "" : String.format(Locale.ENGLISH, "%03d", channel.getNum()));
        mChannelName.setText(channel.getName());
        // Looks the name up in the loaded category list; an id that is not there shows blank.
        mChannelGroup.setText(categoryName(channel.getCategoryId()));
        // Shows the app logo while loading and on failure. An exception from starting the request
        // is caught, so the EPG request below still runs.
        try {
            Glide.with(this).load(channel.getImageUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.app_logo).error(R.drawable.app_logo))
                    .into(mChannelImage);
        } catch (Exception e) {
        }

        // Clears the old EPG text so the previous channel's entry is not left showing while the
        // new request runs.
        epgStart.setText("");
        epgEnd.setText("");
        epgTitle.setText("");
        epgDescription.setText("");
        // enqueue returns at once; EpgCallback gets the result later. A new PlayerApi is created
        // on every call.
        RetrofitClient.getRetrofit().create(PlayerApi.class)
                .getShortEpg(UrlBuilder.getShortEpgUrl(String.valueOf(channel.getStreamId())))
                .enqueue(new EpgCallback(this));
    }

    /**
     * Linear scan in list order; the first matching id wins, and no match gives an empty string.
     */
    String categoryName(String categoryId) {
        for (int i = 0; i < packagesAdapter.getCount(); i++) {
            if (Objects.equals(packagesAdapter.getCategory(i).getCategoryId(), categoryId)) {
                return packagesAdapter.getCategory(i).getName();
            }
        }
        return "";
    }

    void initializePlayer() {
        if (player == null) {
            // Adaptive selection lets the player switch between stream variants. The selector is
            // kept in a field so the track dialog can change it.
            trackSelector = new DefaultTrackSelector(this, new AdaptiveTrackSelection.Factory());
            player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this))
                    .setTrackSelector(trackSelector).build();
            // Every track change rechecks whether the tracks button should be enabled.
            player.addListener(new Player.Listener() {
                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    updateTrackButtonState();
                }
            });
            // Set once here, so each later source set by playChannel starts on its own after
            // prepare.
            player.setPlayWhenReady(true);
            playerView.setPlayer(player);
            // No on-screen playback controls; the lists drive playback.
            playerView.setUseController(false);
            playerView.setKeepScreenOn(true);
            // FILL stretches the video to the whole view and ignores its aspect ratio.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        }
    }

    MediaSource buildMediaSource(Uri uri) {
        // Makes a new data source factory for each source. The user agent combines app details
        // with the name "apx2".
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "apx2"));
        // HLS only when ExoPlayer infers it from the URI, for example a path ending in .m3u8;
        // anything else uses a progressive source.
        if (Util.inferContentType(uri) == C.TYPE_HLS) {
            return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
    }

    void releasePlayer() {
        if (player != null) {
            player.release();
            // Setting these to null makes initializePlayer build a new player next time, and the
            // button update turns the tracks button off.
            player = null;
            trackSelector = null;
            updateTrackButtonState();
        }
    }

    void updateTrackButtonState() {
        // Enabled only while a player exists and the selector reports tracks the dialog can offer.
        selectTracksButton.setEnabled(player != null && TrackSelectionDialog.isSupported(trackSelector));
    }

    public void setSelectTracksButtonClick(View view) {
        // Opens the dialog only for the tracks button, one at a time, and only with a selector
        // that supports it.
        if (view == selectTracksButton
                && !trackSelectionPending
                && trackSelector != null
                && TrackSelectionDialog.isSupported(trackSelector)) {
            trackSelectionPending = true;
            // The dismiss callback clears trackSelectionPending, so the button works again after
            // the dialog closes.
            TrackSelectionDialog.create(trackSelector, dismissedDialog -> trackSelectionPending = false)
                    .show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onBackPressed() {
        // A full-screen channel brings the lists back first.
        if (menuLayout.getVisibility() != View.VISIBLE) {
            showChannelList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // After the stop the screen shows no video until another playChannel builds a new player.
        releasePlayer();
    }
}
