/*
 * Drives the splash activity end to end under Robolectric against the stub server that AppRun
 * exposes. Each test launches a fresh SplashScreen and either types credentials or preloads them.
 * It then triggers activation, a catalog load or the update check, and waits with AppRun.until for
 * the asynchronous outcome before it asserts on views, stored preferences, the app database and
 * started intents. The preference file, the database and the server's fault switches are shared by
 * every test, so tests that change them put them back in finally blocks and later tests see the
 * normal stub.
 */
package com.welsano.player.activities;

import static com.welsano.player.LiveDataTesting.awaitNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.amir.tv.apmego.R;
import com.welsano.player.AppRun;
import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.category.CategoryViewModel;
import com.welsano.player.database.itemsettings.ItemSettingsViewModel;
import com.welsano.player.database.live.LiveStreamViewModel;
import com.welsano.player.database.livecat.LiveCatViewModel;
import com.welsano.player.database.movie.MovieViewModel;
import com.welsano.player.database.series.SeriesViewModel;
import com.welsano.player.database.vodcategory.VodCategoryViewModel;
import com.welsano.player.model.Category;
import com.welsano.player.model.ItemSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import stubs.server.PlayerServer;

/** The splash screen's jobs: activation, refusals, saved login, the offline notice and the update check. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

    /**
     * The Robolectric application, used for string resources, preferences, system services and the
     * cache directory.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Opens the "user_info" preference file that the splash writes to, so the assertions read what
     * activation stored.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /**
     * Returns as soon as activate is clicked, so callers must wait for the result themselves. The
     * username goes in exactly as given, which lets a caller pass a padded name.
     */
    private static SplashScreen activate(String username, String password) {
        SplashScreen splash = (SplashScreen) AppRun.launch().get();
        splash.usernameEditBox.setText(username);
        splash.passwordEditBox.setText(password);
        splash.activateButton.performClick();
        return splash;
    }

    /**
     * Keeps the categories' order, so comparing the result with a list checks both which names are
     * there and how they are sorted.
     */
    private static List<String> categoryNames(List<Category> categories) {
        String[] names = new String[categories.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = categories.get(i).getCategoryName();
        }
        return Arrays.asList(names);
    }

    @Test
    public void activationStoresTheAccountAndCatalogAndOpensHome() {
        // A lock saved earlier on the Sports category is merged into the new catalog.
        AppDatabase db = AppDatabase.getInstance(app);
        // The setting is written before activation so the test can watch it being merged into the
        // catalog that activation downloads.
        ItemSettingsViewModel settings = new ItemSettingsViewModel(db.getSettingsDao());
        settings.save(new ItemSetting(0, "2", 5, false, true, 2));
        // The username is padded with spaces, and the later check for "renter" without them shows
        // that activation trims it before saving.
        SplashScreen splash = activate(" renter ", "month5678");
        try {
            // Activation ends with the splash finishing itself, so waiting for that also covers
            // the catalog download before the database is read.
            AppRun.until(splash::isFinishing);
        } finally {
            settings.save(new ItemSetting(0, "2", 0, false, false, 2)); // the database outlives the test
        }

        // getNextStartedActivity removes the intent it returns, so the null check that follows
        // proves the home screen was started only once.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertNull("the home screen opens once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        SharedPreferences prefs = prefs();
        assertEquals("renter", prefs.getString("username", null));
        assertEquals("month5678", prefs.getString("password", null));
        // Both flags are combined in one check, so the test fails if either one is missing.
        assertTrue(prefs.getBoolean("activation_type", false) && prefs.getBoolean("runOnStartUp", false));
        assertEquals("Active", prefs.getString("status", null));
        assertEquals("Trial account", prefs.getString("message", null));
        // The raw expiry is checked as the server sent it. The formatted dates are compared with
        // the app's own formatTimestamp, so the expected text follows whatever time zone that
        // formatter uses.
        assertEquals("4102444800", prefs.getString("exp_date_long", null));
        assertEquals(SplashScreen.formatTimestamp("4102444800", "yyyy/MM/dd"), prefs.getString("exp_date", null));
        assertEquals(SplashScreen.formatTimestamp("1717200000", "yyyy/MM/dd"), prefs.getString("created_at", null));
        assertEquals("yes", prefs.getString("is_trial", null));

        LiveCatViewModel liveCategories = new LiveCatViewModel(db.getLiveCategoryDao());
        // awaitNext is given the LiveData and the call that fills it, and returns the list the
        // load delivers.
        List<Category> categories = awaitNext(liveCategories.getCategories(), liveCategories::loadCategories);
        // The fourth name, Sports, is at index 3, which is where the next line expects the saved
        // lock.
        assertEquals(Arrays.asList("Favorite", "News", "Kids", "Sports"), categoryNames(categories));
        assertTrue(categories.get(3).isLocked());
        LiveStreamViewModel live = new LiveStreamViewModel(db.getLiveDao());
        assertEquals(2, awaitNext(live.getChannels(), () -> live.loadByCategory("1")).size());
        MovieViewModel movies = new MovieViewModel(db.getVodDao());
        assertEquals(2, awaitNext(movies.getCategoryMovies(), () -> movies.loadByCategory("10")).size());
        VodCategoryViewModel vodCategories = new VodCategoryViewModel(db.getVodCategoryDao());
        assertEquals("Drama", awaitNext(vodCategories.getItems(), vodCategories::loadItems).get(0).getCategoryName());
        SeriesViewModel series = new SeriesViewModel(db.getSeriesDao());
        assertEquals(2, awaitNext(series.getAllSeries(), series::loadAllSeries).size());
        CategoryViewModel seriesCategories = new CategoryViewModel(db.getSeriesCategoryDao());
        assertEquals("Crime", awaitNext(seriesCategories.getCategories(), seriesCategories::loadCategories).get(0).getCategoryName());
    }

    @Test
    public void refusalsShowTheirReasonWithTheForm() {
        // Each row holds a username, a password and the refusal message expected for that account,
        // and all rows go through the same loop.
        String[][] cases = {
                {"viewer", "wrong", app.getString(R.string.account_notexist)},
                {"lapsed", "old2468", app.getString(R.string.activate_expired)},
                {"paused", "stop1357", app.getString(R.string.activate_disabled)},
                {"blocked", "ban9753", app.getString(R.string.activate_banned)},
        };
        for (String[] refusal : cases) {
            SplashScreen splash = activate(refusal[0], refusal[1]);

            // The test matches the exact message text, which tells the four refusals apart; the
            // form must also be visible again.
            AppRun.until(() -> splash.activationLayout.getVisibility() == View.VISIBLE
                    && refusal[2].equals(splash.messageTxtView.getText().toString()));
            // A refusal leaves the splash running, unlike a successful activation, which finishes
            // it.
            assertFalse(splash.isFinishing());
        }

        // While the stub reports itself down, activation fails with the general not_online notice
        // instead of a refusal reason, and the form stays visible.
        AppRun.server().setDown(true);
        try {
            SplashScreen splash = activate("viewer", "open1234");
            AppRun.until(() -> app.getString(R.string.not_online).equals(splash.messageTxtView.getText().toString()));
            assertEquals(View.VISIBLE, splash.activationLayout.getVisibility());

            // A failed catalog request, which follows activation, shows the notice too.
            SplashScreen loading = (SplashScreen) AppRun.launch().get();
            // loadAllStreams is called directly on a freshly launched splash, so the catalog
            // request fails without any activation before it.
            loading.loadAllStreams();
            AppRun.until(() -> app.getString(R.string.not_online).equals(loading.messageTxtView.getText().toString()));
        } finally {
            // The switch is reset in finally so that a failed assertion does not leave the shared
            // server down for later tests.
            AppRun.server().setDown(false);
        }
        // An unreachable server is a separate failure from a down one, but it must produce the
        // same notice.
        AppRun.server().setUnreachable(true);
        try {
            SplashScreen splash = activate("viewer", "open1234");
            AppRun.until(() -> app.getString(R.string.not_online).equals(splash.messageTxtView.getText().toString()));
            assertEquals(View.VISIBLE, splash.activationLayout.getVisibility());
        } finally {
            AppRun.server().setUnreachable(false);
        }
        // None of the refusals or failures above may have opened another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void savedLoginActivatesByItself() {
        // commit writes synchronously, so the saved login is stored before the launch below reads
        // it.
        prefs().edit().putString("username", "viewer").putString("password", "open1234").commit();

        SplashScreen splash = (SplashScreen) AppRun.launch().get();
        assertEquals("viewer", splash.usernameEditBox.getText().toString());
        assertEquals("open1234", splash.passwordEditBox.getText().toString());
        // With a login already saved, the form stays hidden and activation starts without a click.
        assertEquals(View.GONE, splash.activationLayout.getVisibility());

        AppRun.until(splash::isFinishing);
        // This account stores an expiry of "Forever" and is not a trial, unlike the account in the
        // first test.
        assertEquals("Forever", prefs().getString("exp_date", null));
        assertEquals("no", prefs().getString("is_trial", null));
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsTheNoticeAndGoingOnlineChecksAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline when the splash starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashScreen splash = (SplashScreen) AppRun.launch().get();
        assertEquals(app.getString(R.string.not_online), splash.messageTxtView.getText().toString());
        assertEquals(View.GONE, splash.activationLayout.getVisibility());

        // A connected Wi-Fi network is set and the connectivity broadcast is sent, so the splash's
        // receiver sees the change. AppRun.run(50) then gives the main looper time to handle it.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.run(50);
        // Once back online, the notice gives way to the activation prompt and the form appears.
        assertEquals(app.getString(R.string.activation_type), splash.messageTxtView.getText().toString());
        assertEquals(View.VISIBLE, splash.activationLayout.getVisibility());
    }

    @Test
    public void updateCheckOffersTheNewVersionAndInstallsIt() {
        SplashScreen splash = (SplashScreen) AppRun.launch().get();
        // The update check answers asynchronously, so the test waits until a dialog exists before
        // reading it.
        splash.updateButton.performClick();
        AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.update_message_title),
                ((android.widget.TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());

        // Accepting closes the dialog and shows the loading overlay at once. The download and the
        // install intent follow later.
        dialog.findViewById(R.id.yes_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, splash.mLoading.getVisibility());
        // peek leaves the intent queued so the next line can take it.
        AppRun.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A non-empty update.apk in the cache shows the download reached disk before installation
        // was offered.
        assertTrue(new File(app.getCacheDir(), "update.apk").length() > 0);
    }

    @Test
    public void updateCheckCancelAndNoNewerVersion() throws Exception {
        SplashScreen splash = (SplashScreen) AppRun.launch().get();
        splash.updateButton.performClick();
        AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling only closes the dialog; the assertion after it covers nothing more.
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());

        // A server whose newest version of the app is the installed one.
        File catalog = File.createTempFile("catalog", ".json");
        // The stub catalog is read from the working directory, and its version string is rewritten
        // from 3.2 to 3.1 so that this server offers no newer version.
        String data = new String(Files.readAllBytes(Paths.get("stubs", "catalog.json")), StandardCharsets.UTF_8);
        Files.write(catalog.toPath(), data.replace("\"version\": \"3.2\"", "\"version\": \"3.1\"").getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port, and updateUrl gives the address that results.
        PlayerServer latest = new PlayerServer(catalog.toPath(), new InetSocketAddress("127.0.0.1", 0));
        latest.start();
        String updateUrl = System.getProperty("player.update.url");
        // The update URL is read from a system property, so pointing that property at the second
        // server redirects only this check; the old value is put back in finally.
        System.setProperty("player.update.url", latest.updateUrl());
        try {
            splash.updateButton.performClick();
            // When there is no newer version, the check shows a toast instead of a dialog.
            AppRun.until(() -> ShadowToast.getLatestToast() != null);
            assertEquals("apx2 3.1 is the latest version", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("player.update.url", updateUrl);
            latest.stop();
        }
    }
}
