/*
 * Drives the live TV screen through the steps a user takes, then reads back what the screen shows.
 * Each test activates the account on the splash form, reaches the home screen and opens the live
 * entry. It then acts through the helpers at the bottom and checks the rendered rows, marks,
 * player and dialogs. Every helper action is followed by a fixed AppRun.run pause, so queued
 * main-looper work settles before the next assertion. Per-item settings live in the app's
 * database, which is emptied before each test; the parental password lives in the "user_info"
 * shared preferences.
 */
package com.welsano.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.amir.tv.apmego.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welsano.player.AppRun;
import com.welsano.player.adapter.LiveCatAdapter;
import com.welsano.player.api.RetrofitClient;
import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.itemsettings.ItemSettingsViewModel;
import com.welsano.player.model.ItemSetting;
import com.welsano.player.utils.TrackSelectionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Live TV from the home menu's entry, against the stub server, as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same database the screens write to, so saved favourites, locks and order can be seeded
     * and read back here through its settings DAO.
     */
    private final AppDatabase db = AppDatabase.getInstance(app);

    @Before
    public void noSavedSettings() {
        // Every table is wiped before each test, so the order, favourite and lock assertions
        // depend only on what the test itself saves.
        db.clearAllTables();
    }

    @Test
    public void browseShowsSavedOrderFavoriteFirstAndChannelsWithTheirMarks() {
        ItemSettingsViewModel settings = new ItemSettingsViewModel(db.getSettingsDao());
        // The assertions below bear out the argument order as a leading 0, entity id, order,
        // favourite, locked and origin. The origin 2 rows order the categories as -1, 2, 3, 1 and
        // lock category 3. The origin 1 rows mark channel 103 as favourite and lock channel 102.
        settings.saveAll(Arrays.asList(new ItemSetting(0, "-1", 0, false, false, 2), new ItemSetting(0, "2", 1, false, false, 2),
                new ItemSetting(0, "3", 2, false, true, 2), new ItemSetting(0, "1", 3, false, false, 2),
                new ItemSetting(0, "103", 0, true, false, 1), new ItemSetting(0, "102", 0, false, true, 1)));
        activate();
        LiveActivity live = openLive();

        // Numbers are display positions, not ids: News (id 1) saved at order 3 shows as "04 News".
        // The Favorite category is listed first and its channels show on opening, so the channel
        // list starts with the one favourite channel.
        assertEquals(Arrays.asList("01 Favorite", "02 Sports", "03 Kids", "04 News"), rows(live.packagesRV));
        assertEquals(Arrays.asList(false, false, true, false), marks(live.packagesRV, R.id.iv_channel_lock));
        assertEquals(Arrays.asList("001 Sport Live"), rows(live.channelsRV));

        // Positions count list rows from 0, so 3 is the fourth row, News.
        click(live.packagesRV, 3);
        assertEquals(Arrays.asList("001 News One", "002 World Report"), rows(live.channelsRV));
        assertEquals(Arrays.asList(false, false), marks(live.channelsRV, R.id.iv_channel_fav));
        assertEquals(Arrays.asList(false, true), marks(live.channelsRV, R.id.iv_channel_lock));
        ImageView logo = live.channelsRV.getChildAt(0).findViewById(R.id.iv_channel_image);
        // Checks that the row's image was built from the app_logo drawable resource.
        assertEquals(R.drawable.app_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());

        click(live.packagesRV, 1);
        assertEquals(Arrays.asList("001 Sport Live"), rows(live.channelsRV));
        assertEquals(Arrays.asList(true), marks(live.channelsRV, R.id.iv_channel_fav));
        assertNull(new LiveCatAdapter(live).getCategories()); // none set yet
    }

    @Test
    public void choosingAChannelPlaysItsStreamWithItsDetailsAndCurrentProgramme() throws Exception {
        activate();
        LiveActivity live = openLive();
        click(live.packagesRV, 1);
        // The programme text fills in after playback starts, so the test polls until the title is
        // non-empty instead of asserting at once.
        playUntilReady(live, 0);
        AppRun.until(() -> live.epgTitle.length() > 0);

        // The stream address is the base URL plus live/, the activated username and password, and
        // the stream id with ".ts".
        assertEquals(RetrofitClient.BASE_URL + "live/viewer/open1234/101.ts",
                live.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertNull(live.player.getPlayerError());
        assertEquals("001", live.mChannelNumber.getText().toString());
        assertEquals("News One", live.mChannelName.getText().toString());
        assertEquals("News", live.mChannelGroup.getText().toString());
        assertEquals(R.drawable.app_logo, shadowOf(live.mChannelImage.getDrawable()).getCreatedFromResId());
        // The expected programme comes straight from the stub server rather than being hard-coded.
        // Times are formatted with the screen's "HH:mm" pattern, and title and description are
        // base64-decoded, as the screen shows them.
        JsonObject programme = currentProgramme("101");
        assertEquals(SplashScreen.formatTimestamp(programme.get("start_timestamp").getAsString(), "HH:mm"), live.epgStart.getText().toString());
        assertEquals(SplashScreen.formatTimestamp(programme.get("stop_timestamp").getAsString(), "HH:mm"), live.epgEnd.getText().toString());
        assertEquals(decoded(programme, "title"), live.epgTitle.getText().toString());
        assertEquals(decoded(programme, "description"), live.epgDescription.getText().toString());
    }

    @Test
    public void favouriteLockAndOrderStayAfterReopeningAndTheNextCatalogDownload() {
        // A stored parental password means locking no longer opens the set-password dialog first,
        // as it does in the parental test below.
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_password", "12345").commit();
        activate();
        LiveActivity live = openLive();
        click(live.packagesRV, 1);
        // Favourites World Report and locks News One (channel 101), both in News. It then locks
        // Kids and moves it up to Favorite, News, Kids, Sports. Finally it moves News down to
        // Favorite, Kids, News, Sports.
        longPress(live.channelsRV, 1);
        clickIn(latestDialog(), R.id.btn_favorite);
        longPress(live.channelsRV, 0);
        clickIn(latestDialog(), R.id.btn_lock);
        longPress(live.packagesRV, 3);
        clickIn(latestDialog(), R.id.btn_lock);
        longPress(live.packagesRV, 3);
        clickIn(latestDialog(), R.id.btn_move_up);
        latestDialog().dismiss();
        longPress(live.packagesRV, 1);
        clickIn(latestDialog(), R.id.btn_move_down);
        latestDialog().dismiss();
        // Gives the settings writes time to land before they are read back from the database.
        AppRun.run(100);

        ItemSettingsViewModel settings = new ItemSettingsViewModel(db.getSettingsDao());
        // saved() sorts its strings, so these lists are in text order, not screen order.
        assertEquals(Arrays.asList("101 locked", "102 favourite"), saved(settings, 1));
        assertEquals(Arrays.asList("-1 at 0", "1 at 2", "2 at 3", "3 at 1 locked"), saved(settings, 2));

        // The same settings must show after going back and reopening, and again after a fresh app
        // launch. The relaunch goes straight to home because the account stays activated.
        live.onBackPressed();
        assertSaved(openLive());

        AppRun.launch();
        home();
        assertSaved(openLive());
    }

    @Test
    public void favoriteStaysFirstWhileCategoriesMove() {
        activate();
        LiveActivity live = openLive();
        // Moving the first category below Favorite up leaves the order unchanged, because Favorite
        // keeps position 0.
        longPress(live.packagesRV, 1);
        clickIn(latestDialog(), R.id.btn_move_up);
        latestDialog().dismiss();
        longPress(live.packagesRV, 0);
        // The options dialog for the Favorite row shows neither move button.
        assertFalse(latestDialog().findViewById(R.id.btn_move_up).isShown() || latestDialog().findViewById(R.id.btn_move_down).isShown());
        latestDialog().dismiss();
        assertEquals(Arrays.asList("01 Favorite", "02 News", "03 Sports", "04 Kids"), rows(live.packagesRV));
    }

    private void assertSaved(LiveActivity live) {
        // Expected state after the moves and locks in the persistence test. The opening channel
        // list is the favourites, which holds only the favourited World Report.
        assertEquals(Arrays.asList("01 Favorite", "02 Kids", "03 News", "04 Sports"), rows(live.packagesRV));
        assertEquals(Arrays.asList(false, true, false, false), marks(live.packagesRV, R.id.iv_channel_lock));
        assertEquals(Arrays.asList("001 World Report"), rows(live.channelsRV));
        // Position 2 is now News, whose two channels carry the favourite and the lock.
        click(live.packagesRV, 2);
        assertEquals(Arrays.asList(false, true), marks(live.channelsRV, R.id.iv_channel_fav));
        assertEquals(Arrays.asList(true, false), marks(live.channelsRV, R.id.iv_channel_lock));
    }

    @Test
    public void parentalPasswordIsSetFirstThenOpensLockedChannelsAndCategories() {
        activate();
        LiveActivity live = openLive();
        click(live.packagesRV, 1);
        longPress(live.channelsRV, 0);
        Dialog options = latestDialog();
        clickIn(options, R.id.btn_lock);
        Dialog setPassword = latestDialog();
        // Four tries on the same dialog: empty confirmation, four digits, a mismatch, then a
        // match. Each try returns the latest toast.
        assertEquals(Arrays.asList(live.getString(R.string.pass_not_empty), live.getString(R.string.pass_only_5_digits),
                live.getString(R.string.pass_must_be_same), live.getString(R.string.password_saved)),
                Arrays.asList(setPassword(setPassword, "12345", ""), setPassword(setPassword, "1234", "1234"),
                        setPassword(setPassword, "12345", "12346"), setPassword(setPassword, "12345", "12345")));
        // Only the matching try closes the set-password dialog; the options dialog stays open
        // underneath it.
        assertTrue(!setPassword.isShowing() && options.isShowing());
        // The first lock press only asked for a password; pressing it again now locks the channel.
        clickIn(options, R.id.btn_lock);
        assertEquals(Arrays.asList(true, false), marks(live.channelsRV, R.id.iv_channel_lock));

        click(live.channelsRV, 0);
        // A wrong password shows a toast and never starts playback, so no player exists yet.
        assertEquals("Wrong Password", enterPassword("54321"));
        assertNull(live.player);
        click(live.channelsRV, 0);
        // A correct password shows no toast, so the return value is ignored here.
        enterPassword("12345");
        assertEquals(Integer.valueOf(101), live.currentStreamId);

        longPress(live.packagesRV, 3);
        clickIn(latestDialog(), R.id.btn_lock);
        click(live.packagesRV, 3);
        // A wrong password leaves the previously shown News channels in place.
        assertEquals("Wrong Password", enterPassword("1234"));
        assertEquals(Arrays.asList("001 News One", "002 World Report"), rows(live.channelsRV));
        click(live.packagesRV, 3);
        enterPassword("12345");
        assertEquals(Arrays.asList("001 Cartoon Time"), rows(live.channelsRV));
    }

    @Test
    public void searchListsTheChannelsWhoseNamesHoldTheText() {
        activate();
        LiveActivity live = openLive();
        live.findViewById(R.id.btn_search).performClick();
        Dialog search = latestDialog();
        EditText text = search.findViewById(androidx.appcompat.R.id.search_src_text);

        // "port" appears inside both "World Report" and "Sport Live". Results are numbered by
        // their position in the results.
        text.setText("port");
        AppRun.run(300);
        assertEquals(Arrays.asList("001 World Report", "002 Sport Live"), rows(search.findViewById(R.id.search_results)));
        // The results also replace the live screen's channel list.
        assertEquals(Arrays.asList("001 World Report", "002 Sport Live"), rows(live.channelsRV));
        text.setText("");
        AppRun.run(300);
        // Clearing the text leaves the last results in the channel list.
        assertEquals(Arrays.asList("001 World Report", "002 Sport Live"), rows(live.channelsRV));
        // Choosing result 1 (Sport Live) closes the search and plays stream 103.
        click(search.findViewById(R.id.search_results), 1);
        assertTrue(!search.isShowing());
        assertEquals(Integer.valueOf(103), live.currentStreamId);
    }

    @Test
    public void trackButtonOpensTheTrackDialogOnlyWhenTheStreamHasTracksToChoose() {
        activate();
        LiveActivity live = openLive();
        click(live.packagesRV, 1);
        playUntilReady(live, 0);
        // With a single track group there is nothing to choose, so the button is disabled and
        // clicking it opens no dialog.
        assertEquals(1, live.player.getCurrentTrackGroups().length);
        assertFalse(live.selectTracksButton.isEnabled());
        live.selectTracksButton.performClick();
        AppRun.run(100);
        assertNull(trackDialog(live));

        // The stub's streams hold one audio track; the same stream twice, merged, gives two to choose between.
        Uri stream = live.player.getCurrentMediaItem().playbackProperties.uri;
        live.player.setMediaSource(new MergingMediaSource(live.buildMediaSource(stream), live.buildMediaSource(stream)));
        live.player.prepare();
        // The button turns on once the merged source's tracks are known after prepare, which
        // happens asynchronously.
        AppRun.until(() -> live.selectTracksButton.isEnabled());
        live.selectTracksButton.performClick();
        AppRun.run(100);
        assertTrue(trackDialog(live).getDialog().isShowing());
    }

    // ---- a user's steps ----

    /** Types the account into the splash screen's form and activates it, up to the home screen. */
    private void activate() {
        // The pause lets the splash screen finish its start-up before the form is filled in.
        SplashScreen splash = (SplashScreen) AppRun.launch().get();
        AppRun.run(200);
        splash.usernameEditBox.setText("viewer");
        splash.passwordEditBox.setText("open1234");
        splash.activateButton.performClick();
        home();
    }

    /** Builds the home screen once the splash screen has started it. */
    private void home() {
        // Waits until the splash screen has queued MainActivity, then has AppRun.next build it.
        AppRun.until(() -> started(MainActivity.class));
        AppRun.next();
        AppRun.run(200);
    }

    /** The home menu's live entry. */
    private LiveActivity openLive() {
        // The home menu's binding is reached through MenuFragment's static field.
        MenuFragment.binding.lilLive.performClick();
        AppRun.until(() -> started(LiveActivity.class));
        LiveActivity live = (LiveActivity) AppRun.next().get();
        // The lists fill in only after the channels LiveData gets a value; the extra pause lets
        // the rows lay out.
        AppRun.until(() -> live.liveViewModel.getChannels().getValue() != null);
        AppRun.run(100);
        return live;
    }

    /** Chooses the channel in the list and waits until its player is ready. */
    private static void playUntilReady(LiveActivity live, int position) {
        List<Integer> states = new ArrayList<>();
        // The click is what creates live.player, so the listener can only be added after it. Every
        // state is recorded, so a READY that passes between polls still counts.
        live.channelsRV.performItemClick(live.channelsRV.getChildAt(position), position, 0);
        live.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                states.add(state);
            }
        });
        AppRun.until(() -> states.contains(Player.STATE_READY));
    }

    private boolean started(Class<?> type) {
        // Peeks without consuming, so AppRun.next can still take the same intent afterwards.
        Intent intent = shadowOf(app).peekNextStartedActivity();
        return intent != null && intent.getComponent().getClassName().equals(type.getName());
    }

    private static void click(ListView list, int position) {
        // getChildAt counts only the laid-out children, so the list position is shifted by the
        // first visible position. For example, position 3 with the first visible position at 0 is
        // child 3.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
        AppRun.run(200);
    }

    private static void longPress(ListView list, int position) {
        // Calls the long-click listener directly, with the same mapped child view as click.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
        AppRun.run(50);
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppRun.run(100);
    }

    /** Types into the open password dialog, presses OK and returns the message shown, if any. */
    private static String enterPassword(String password) {
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        // Clears earlier toasts, so a correct password, which shows none, returns null instead of
        // a stale message.
        ShadowToast.reset();
        clickIn(dialog, R.id.enter_password);
        assertTrue(!dialog.isShowing());
        // Whatever the outcome, the password dialog must have closed.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Does not reset toasts, so each press must show a message of its own for the return value to
     * mean anything.
     */
    private static String setPassword(Dialog dialog, String password, String confirmation) {
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        ((EditText) dialog.findViewById(R.id.password_confirm)).setText(confirmation);
        clickIn(dialog, R.id.enter_password);
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- what the screen shows ----

    private static TrackSelectionDialog trackDialog(LiveActivity live) {
        // Returns null when no track selection fragment is attached.
        for (Fragment fragment : live.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrackSelectionDialog) {
                return (TrackSelectionDialog) fragment;
            }
        }
        return null;
    }

    /** Number and name of each row the list shows. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Reads only the rows currently laid out, each as number, a space and name, such as "01
        // Favorite".
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_channel_number)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_channel_name)).getText());
        }
        return rows;
    }

    /** Whether each row shows the mark. */
    private static List<Boolean> marks(ListView list, int id) {
        List<Boolean> marks = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only VISIBLE counts; INVISIBLE and GONE both read as false.
            marks.add(list.getChildAt(i).findViewById(id).getVisibility() == View.VISIBLE);
        }
        return marks;
    }

    /** The item settings saved for the origin, described and sorted. */
    private static List<String> saved(ItemSettingsViewModel settings, int origin) {
        // The load completes asynchronously, so the LiveData is polled until it holds a list.
        settings.loadByOrigin(origin);
        LiveData<List<ItemSetting>> items = settings.getItems();
        AppRun.until(() -> items.getValue() != null);
        List<String> described = new ArrayList<>();
        for (ItemSetting setting : items.getValue()) {
            // The order is appended only for category rows (origin 2), e.g. "3 at 1 locked";
            // channel rows read like "102 favourite".
            described.add(setting.getEntityId() + (setting.getOrigin() == 2 ? " at " + setting.getItemOrder() : "")
                    + (setting.isFavorite() ? " favourite" : "") + (setting.isLocked() ? " locked" : ""));
        }
        described.sort(null);
        return described;
    }

    /** The first listing of the stub server's short EPG for the channel. */
    private static JsonObject currentProgramme(String streamId) throws Exception {
        // Asks the stub server directly with the same account the tests activate, bypassing the
        // app.
        try (InputStream in = new URL(RetrofitClient.BASE_URL + "player_api.php?username=viewer&password=open1234"
                + "&action=get_short_epg&stream_id=" + streamId).openStream()) {
            // Takes listing 0, the one the screen shows as current.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("epg_listings").get(0).getAsJsonObject();
        }
    }

    private static String decoded(JsonObject listing, String field) {
        // EPG titles and descriptions arrive base64-encoded and are decoded as UTF-8.
        return new String(Base64.decode(listing.get(field).getAsString(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
