/*
 * Drives the home screen end to end against the stub server. Each test activates an account on the
 * splash screen, follows its start into MainActivity and checks what the screen shows or starts.
 * The periodic checks are reached by swapping RxJava's computation scheduler for a TestScheduler,
 * so half an hour of timer passes in one call. Tests that change the scheduler or the shared
 * server's availability restore them in finally blocks.
 */
package com.welsano.player.activities;

import static com.welsano.player.LiveDataTesting.awaitNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amir.tv.apmego.R;
import com.welsano.player.AppRun;
import com.welsano.player.database.AppDatabase;
import com.welsano.player.database.category.CategoryViewModel;
import com.welsano.player.database.live.LiveStreamViewModel;
import com.welsano.player.database.livecat.LiveCatViewModel;
import com.welsano.player.database.movie.MovieViewModel;
import com.welsano.player.database.series.SeriesViewModel;
import com.welsano.player.database.vodcategory.VodCategoryViewModel;
import com.welsano.player.menu.FragmentMenuBinding;
import com.welsano.player.utils.AppPrefs;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home screen's jobs: its rows, the side menu, the banner, the exit dialog and the periodic checks. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The application, used for string resources and for intents that name the app's activities.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** From the app's start: the account typed into the splash form and activated, then the home screen it opens. */
    private static MainActivity openHome(String username, String password) {
        SplashScreen splash = (SplashScreen) AppRun.launch().get();
        splash.usernameEditBox.setText(username);
        splash.passwordEditBox.setText(password);
        // The splash finishes once the account is accepted, and next() starts the activity it
        // asked for.
        splash.activateButton.performClick();
        AppRun.until(splash::isFinishing);
        return (MainActivity) AppRun.next().get();
    }

    /** Lets time pass while the window is drawn frame by frame, which moves the sliding pane, until the menu's header shows or hides. */
    private static void drawUntilHeader(MainActivity home, int visibility) {
        // An 8×8 canvas is enough: only the draw pass matters, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        AppRun.until(() -> {
            home.getWindow().getDecorView().draw(canvas);
            return MenuFragment.binding.collapsibleHeader.getVisibility() == visibility;
        });
    }

    private static boolean shows(Activity activity, String... texts) {
        // The texts must appear together and in order: visible [A, B, C] gives true for (A, B) and
        // false for (A, C).
        return Collections.indexOfSubList(AppRun.visibleTexts(activity), Arrays.asList(texts)) >= 0;
    }

    private static int posterResource(MainActivity home, int position) {
        ImageView poster = home.mLatestMoviesRV.getChildAt(position).findViewById(R.id.iv_poster);
        // The resource the poster's drawable was made from; no_image is the placeholder, so any
        // other value means it was replaced.
        return shadowOf(poster.getDrawable()).getCreatedFromResId();
    }

    private static float guidePercent(MainActivity home) {
        // The guideline's position as a fraction of its layout, 0.2 or 0.6 in these tests.
        return ((ConstraintLayout.LayoutParams) home.guideline.getLayoutParams()).guidePercent;
    }

    private Intent nextStarted() {
        // 20 ms lets a click's posted work start the activity first; the intent is consumed, and
        // null means nothing was started.
        AppRun.run(20);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String dialogText(AlertDialog dialog, int id) {
        // Reads a text view of the app's own dialog layout by id.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheLatestMoviesAndSeriesOverTheNewestMoviesBackdrop() {
        MainActivity home = openHome("viewer", "open1234");

        // The newest movie's vod info brings its backdrop, and its poster replaces the placeholder.
        AppRun.until(() -> home.mMovieBackground.getDrawable() != null && posterResource(home, 0) != R.drawable.no_image);
        // The latest movies and series rows appear in order; only the first movie gets an image,
        // and the other posters, including the series poster, stay placeholders.
        assertTrue(shows(home, "Two Left Feet", "Quiet Harbour", "The Long Road", "Wild Coasts", "Harbour Watch"));
        assertEquals(R.drawable.no_image, posterResource(home, 1));
        assertEquals(R.drawable.no_image, posterResource(home, 2));
        ImageView seriesPoster = home.mLatestSeriesRV.getChildAt(0).findViewById(R.id.iv_poster);
        assertEquals(R.drawable.no_image, shadowOf(seriesPoster.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aMovieOrSeriesFromTheRowsOpensItsDetails() {
        MainActivity home = openHome("viewer", "open1234");
        // Waiting for both series rows means both rows are bound before any click.
        AppRun.until(() -> home.mLatestSeriesRV.getChildCount() == 2);

        home.mLatestMoviesRV.getChildAt(1).performClick();
        // The second movie's click carries id 202; its details screen is then started and watched
        // until the title shows.
        Intent movie = nextStarted();
        assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("202", movie.getStringExtra("id"));
        Activity movieDetails = AppRun.start(movie).get();
        AppRun.until(() -> AppRun.visibleTexts(movieDetails).contains("Quiet Harbour"));

        home.mLatestSeriesRV.getChildAt(1).performClick();
        Intent series = nextStarted();
        assertEquals(SeriesDetailsActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("301", series.getStringExtra("id"));
        Activity seriesDetails = AppRun.start(series).get();
        AppRun.until(() -> AppRun.visibleTexts(seriesDetails).contains("Harbour Watch"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so that a label's lines are real
    public void menuEntriesStartTheirScreensAndFocusSlidesThePane() {
        MainActivity home = openHome("viewer", "open1234");
        FragmentMenuBinding menu = MenuFragment.binding;

        menu.lilMovies.requestFocusFromTouch(); // as the D-pad moves it: out of touch mode
        // Focus in the menu opens the pane, shows its header and content, and moves the guideline
        // to 0.6.
        drawUntilHeader(home, View.VISIBLE);
        assertTrue(home.slidingPane.isOpen());
        assertEquals(View.VISIBLE, menu.collapsibleContent.getVisibility());
        assertEquals(0.6f, guidePercent(home), 0f);
        assertTrue(shows(home, "IPTV Player", "Live TV", "Movies", "Series", "Settings", "Exit", "Vencimento:\nDias"));
        assertEquals(1, menu.textLive.getLineCount()); // the open pane has the menu's width

        AppRun.until(() -> home.mLatestMoviesRV.getChildCount() > 0);
        // Focus on the first movie closes the pane again and moves the guideline back to 0.2.
        home.mLatestMoviesRV.getChildAt(0).requestFocus();
        drawUntilHeader(home, View.GONE);
        assertFalse(home.slidingPane.isOpen());
        assertEquals(View.GONE, menu.collapsibleContent.getVisibility());
        assertEquals(0.2f, guidePercent(home), 0f);

        // The on-demand entry is shown when the remote config's show_on_demand says so.
        Object[][] entries = {
                {menu.lilLive, LiveActivity.class, null},
                {menu.lilMovies, StreamsActivity.class, "movie"},
                {menu.lilSeries, StreamsActivity.class, "series"},
                {menu.lilOndemand, StreamsActivity.class, "onDemand"},
                {menu.lilSettings, SettingsActivity.class, null},
        };
        // Each click is checked against the activity class and the "id" extra, which is null for
        // Live TV and Settings; nextStarted consumes each intent, so the next entry sees only its
        // own.
        for (Object[] entry : entries) {
            ((View) entry[0]).performClick();
            Intent started = nextStarted();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            assertEquals(entry[2], started.getStringExtra("id"));
        }
        // Exit starts no activity; it opens the close dialog, which is read after 20 ms.
        menu.lilExit.performClick();
        AppRun.run(20);
        assertEquals(app.getString(R.string.close_app_title), dialogText(ShadowAlertDialog.getLatestAlertDialog(), R.id.dialog_title));
    }

    @Test
    public void expiryLabelShowsTheDateOrTheDaysLeftNearTheEnd() {
        MainActivity home = openHome("renter", "month5678");
        // The expected date comes from SplashScreen.formatTimestamp, so the test and the label
        // share one format.
        assertEquals("Expire in:\n " + SplashScreen.formatTimestamp("4102444800", "yyyy/MM/dd"),
                MenuFragment.binding.accountValid.getText().toString());

        // The same account five days and an hour before its end.
        long end = System.currentTimeMillis() / 1000 + 5 * 86400 + 3600;
        // That is 5 × 86400 + 3600 = 435600 s from now; the extra hour keeps the gap above five
        // whole days despite the seconds the restart takes, and commit writes before the new home
        // reads it.
        AppPrefs.preferences.edit().putString("exp_date_long", String.valueOf(end)).commit();
        home.finish();
        AppRun.start(new Intent(app, MainActivity.class));
        // Near the end the label switches to an upper-case count of days.
        assertEquals("VENCIMENTO:\n 5 DIAS", MenuFragment.binding.accountValid.getText().toString());
    }

    @Test
    public void theServersMessageScrollsInTheBanner() {
        MainActivity home = openHome("viewer", "open1234");

        assertEquals(View.VISIBLE, home.messageLinearLayout.getVisibility());
        assertTrue(shows(home, "Welcome to the test server"));
        // A marquee scrolls only while its TextView is selected, so both are checked.
        assertEquals(TextUtils.TruncateAt.MARQUEE, home.messagesTxtView.getEllipsize());
        assertTrue(home.messagesTxtView.isSelected());
    }

    @Test
    public void backOrTheExitEntryAsksBeforeClosing() {
        MainActivity home = openHome("viewer", "open1234");

        // Both halves of the key press are sent, as a remote's back button would send them.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.exit_message), dialogText(dialog, R.id.dialog_text));
        // Cancel only closes the dialog; the home screen stays.
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        MenuFragment.binding.lilExit.performClick();
        AppRun.run(20);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.close), dialogText(exit, R.id.yes_button));
        // Yes on the exit dialog finishes the home screen.
        exit.findViewById(R.id.yes_button).performClick();
        assertFalse(exit.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void firstTickReloadsTheCatalogChecksTheAccountAndTheRefusedConfigClosesHome() {
        TestScheduler timer = new TestScheduler();
        // The handler returns the TestScheduler for the computation schedulers the app asks for
        // from here on, so the home screen's periodic timer moves only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        try {
            MainActivity home = openHome("viewer", "open1234");
            AppDatabase db = AppDatabase.getInstance(app);
            MovieViewModel movies = new MovieViewModel(db.getVodDao());
            SeriesViewModel series = new SeriesViewModel(db.getSeriesDao());
            LiveStreamViewModel live = new LiveStreamViewModel(db.getLiveDao());
            LiveCatViewModel liveCategories = new LiveCatViewModel(db.getLiveCategoryDao());
            VodCategoryViewModel vodCategories = new VodCategoryViewModel(db.getVodCategoryDao());
            CategoryViewModel seriesCategories = new CategoryViewModel(db.getSeriesCategoryDao());
            // The six tables are emptied and the message cleared, so the counts and text checked
            // below can only come from the tick's reload.
            movies.saveMovies(Collections.emptyList());
            series.saveSeries(Collections.emptyList());
            live.setLiveChannels(Collections.emptyList());
            liveCategories.addCategories(Collections.emptyList());
            vodCategories.saveItems(Collections.emptyList());
            seriesCategories.saveCategories(Collections.emptyList());
            AppPrefs.editor.putString("message", "").commit();
            // Toasts are counted from here, so only those of the tick are compared.
            int toasts = ShadowToast.shownToastCount();

            // Thirty minutes of scheduler time fires the first tick.
            timer.advanceTimeBy(30, TimeUnit.MINUTES);
            // Waits for three effects of the tick: the home screen closing, a new message, and the
            // reloaded recent movies.
            AppRun.until(() -> home.isFinishing() && AppPrefs.preferences.getString("message", "").length() > 0
                    && awaitNext(movies.getRecentMovies(), movies::loadRecentMovies).size() == 3);
            AppRun.run(1500); // the live channels are merged with their favourites a second later
            assertEquals(2, awaitNext(series.getAllSeries(), series::loadAllSeries).size());
            assertEquals(2, awaitNext(live.getChannels(), () -> live.loadByCategory("1")).size());
            List<?> categories = awaitNext(liveCategories.getCategories(), liveCategories::loadCategories);
            assertEquals(4, categories.size()); // with Favorite
            assertEquals(2, awaitNext(vodCategories.getItems(), vodCategories::loadItems).size());
            assertEquals(2, awaitNext(seriesCategories.getCategories(), seriesCategories::loadCategories).size());

            // The stand-in refuses: its welcome message is shown once and the home screen closes; the account stays.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("Welcome", ShadowToast.getTextOfLatestToast());
            // No activity was started, so this refusal does not send the user back to the splash
            // screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Reset so that later tests get real schedulers again.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void accountRefusedAtTheCheckReturnsToSplashAndAnOutageDoesNot() {
        // A home opened through the splash leaves its account stored for the homes started
        // directly below, and is then finished.
        openHome("viewer", "open1234").finish();
        String[][] refused = {{"lapsed", "old2468"}, {"paused", "stop1357"}, {"blocked", "ban9753"}, {"viewer", "wrong"}};
        for (String[] account : refused) {
            tickWithAccount(account[0], account[1]);
            // peek leaves the intent in place, so nextStarted can read and consume it.
            AppRun.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            // Each refused account sends the user back to the splash screen.
            assertEquals(SplashScreen.class.getName(), nextStarted().getComponent().getClassName());
        }
        // With the shared server down, the tick still closes the home screen, but no splash screen
        // follows.
        AppRun.server().setDown(true);
        try {
            AppRun.until(tickWithAccount("viewer", "open1234")::isFinishing);
            AppRun.run(500);
            assertNull(nextStarted());
        } finally {
            // Brought back up even on failure, since the server is shared by every later test.
            AppRun.server().setDown(false);
        }
    }

    /** A home screen whose stored account the server now answers for with these credentials, at its first tick. */
    private MainActivity tickWithAccount(String username, String password) {
        TestScheduler timer = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timer);
        try {
            // The home starts with the stored account; the new credentials only take effect at the
            // tick.
            MainActivity home = (MainActivity) AppRun.start(new Intent(app, MainActivity.class)).get();
            AppPrefs.username = username;
            AppPrefs.password = password;
            // advanceTimeBy runs the tick's scheduled work on this thread, before the scheduler
            // handler is reset.
            timer.advanceTimeBy(30, TimeUnit.MINUTES);
            return home;
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
