/*
 * Walks the home menu's movie, series and catch-up screens under Robolectric, in a landscape
 * configuration, against the stub server. home() activates the viewer account and returns the main
 * activity, and fromHome clicks a menu entry and returns the streams screen. next turns each
 * started intent into a built activity controller, so every step waits until the screen before it
 * has started the next. Views are read only once their fragments are attached, and grids are
 * compared by titles that mark missing posters, so the checks wait until both data loads and image
 * loads settle. The player tests drive ExoPlayer directly to seek, merge tracks and rebuild it on
 * return.
 */
package com.welsano.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amir.tv.apmego.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.welsano.player.AppRun;
import com.welsano.player.utils.TrackSelectionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Movies, series and catch-up from the home menu: browse, search, details and playback against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class VodJobsTest {

    /**
     * The poster value the catalog gives this movie, which is expected unchanged as the play
     * intent's image extra.
     */
    private static final String POSTER = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOQ63iKFTEMLQkAZEJiwYEopnIAAAAASUVORK5CYII=";

    /** The home screen after the viewer account was typed into the activation form and activated. */
    private static Activity home() {
        SplashScreen splash = (SplashScreen) AppRun.launch().get();
        // The looper runs for 200 ms before typing, so the form is filled only after the splash's
        // launch work has run.
        AppRun.run(200);
        splash.usernameEditBox.setText("viewer");
        splash.passwordEditBox.setText("open1234");
        splash.activateButton.performClick();
        return next(MainActivity.class).get();
    }

    /** The screen a home menu entry opens. */
    private static Activity fromHome(int menuEntry) {
        home().findViewById(menuEntry).performClick();
        return next(StreamsActivity.class).get();
    }

    /** The activity of the type that the app starts next, built once the app has started it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // peek leaves the intent queued for AppRun.next to build.
        AppRun.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<T> screen = (ActivityController<T>) AppRun.next();
        // The result is discarded; the cast is only there to fail fast with ClassCastException if
        // some other activity started.
        type.cast(screen.get());
        return screen;
    }

    /** The details of the movie Two Left Feet, opened from the home menu's movies in their category, Comedy. */
    private static MovieDetailsActivity openMovie() {
        Activity screen = fromHome(R.id.lil_movies);
        RadioGroup categories = view(screen, R.id.pac_content);
        RecyclerView grid = view(screen, R.id.rv_movies);
        // Waiting for the default category's movies first makes sure the grid has loaded before
        // the switch, so the wait below cannot pass on a grid that has not refreshed.
        waitForGrid(grid, "Quiet Harbour", "The Long Road");
        ((RadioButton) categories.getChildAt(1)).performClick();
        waitForGrid(grid, "Two Left Feet");
        // Comedy holds only Two Left Feet, so the first child is that movie.
        grid.getChildAt(0).performClick();
        return next(MovieDetailsActivity.class).get();
    }

    /** A view of the screen, once its fragment has been added. */
    private static <T extends View> T view(Activity screen, int id) {
        // findViewById returns null until the fragment that holds the view is attached, so the
        // wait stands in for fragment setup.
        AppRun.until(() -> screen.findViewById(id) != null);
        return screen.findViewById(id);
    }

    /** The titles a grid shows, each marked when its poster is missing. */
    private static List<String> titles(RecyclerView grid) {
        // Only laid-out children are read, so items scrolled out of view would be missing from the
        // list.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            String title = ((TextView) item.findViewById(R.id.movie_name)).getText().toString();
            // A missing drawable changes the title, for example to "Quiet Harbour (no poster)". A
            // wait on plain titles therefore also waits until every poster has loaded.
            titles.add(((ImageView) item.findViewById(R.id.iv_poster)).getDrawable() == null ? title + " (no poster)" : title);
        }
        return titles;
    }

    private static void waitForGrid(RecyclerView grid, String... titles) {
        // The comparison is exact and ordered, so an extra item, a missing item or a different
        // order keeps the wait going.
        AppRun.until(() -> titles(grid).equals(Arrays.asList(titles)));
    }

    private static List<String> buttons(RadioGroup group) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            names.add(((RadioButton) group.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /** The number and the title of each row of a season or episode list. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row reads as its number, a space and its name, for example "1 Season 1".
            rows.add(((TextView) row.findViewById(R.id.group_num)).getText() + " " + ((TextView) row.findViewById(R.id.group_name)).getText());
        }
        return rows;
    }

    private static void clickItem(ListView list, int position) {
        // The click goes through the list's item-click listener with the row view, its position
        // and its id, as a real selection would.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    /**
     * The screen's player once it has played the stub's media: READY, or already ENDED (the host's audio output takes
     * the samples faster than real time).
     */
    private static SimpleExoPlayer played(VodActivity player) {
        SimpleExoPlayer exoPlayer = (SimpleExoPlayer) player.playerView.getPlayer();
        AppRun.until(() -> exoPlayer.getPlaybackState() == Player.STATE_READY || exoPlayer.getPlaybackState() == Player.STATE_ENDED);
        return exoPlayer;
    }

    private static String uri(SimpleExoPlayer player) {
        // The URL of the media item the player holds, as the app built it, not the short link
        // passed in the intent.
        return player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    @Test
    public void moviesShowACategoryButtonEachAndTheChosenCategorysMovies() {
        Activity screen = fromHome(R.id.lil_movies);
        RadioGroup categories = view(screen, R.id.pac_content);
        RecyclerView grid = view(screen, R.id.rv_movies);

        waitForGrid(grid, "Quiet Harbour", "The Long Road");
        // Buttons follow the catalog's category order, so index 1 is Comedy.
        assertEquals(Arrays.asList("Drama", "Comedy"), buttons(categories));
        ((RadioButton) categories.getChildAt(1)).performClick();
        waitForGrid(grid, "Two Left Feet");
    }

    @Test
    public void movieSearchListsMatchingNamesAndClearingShowsTheChosenCategory() {
        Activity screen = fromHome(R.id.lil_movies);
        RecyclerView grid = view(screen, R.id.rv_movies);
        EditText search = view(screen, R.id.search_src_text);
        waitForGrid(grid, "Quiet Harbour", "The Long Road");

        // The lower-case "fee" finds "Two Left Feet", so the search ignores case.
        search.setText("fee");
        waitForGrid(grid, "Two Left Feet");
        int[] changes = {0}; // each result refreshes the grid once, however many keys came before
        // The observer is added only after the first result, so it counts only the refresh that
        // "feet" causes.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        search.setText("feet");
        AppRun.until(() -> changes[0] > 0);
        // The extra 200 ms gives a late second refresh time to arrive before the count is checked.
        AppRun.run(200);
        assertEquals(1, changes[0]);
        // Clearing the query brings back the chosen category's movies, here the default Drama.
        search.setText("");
        waitForGrid(grid, "Quiet Harbour", "The Long Road");
    }

    @Test
    public void seriesShowCategoriesTheChosenCategorysSeriesSearchAndAllSeries() {
        Activity screen = fromHome(R.id.lil_series);
        RadioGroup categories = view(screen, R.id.pac_content);
        RecyclerView grid = view(screen, R.id.rv_movies);
        EditText search = view(screen, R.id.search_src_text);

        waitForGrid(grid, "Harbour Watch");
        assertEquals(Arrays.asList("Crime", "Documentary"), buttons(categories));
        ((RadioButton) categories.getChildAt(1)).performClick();
        waitForGrid(grid, "Wild Coasts");
        search.setText("harb");
        waitForGrid(grid, "Harbour Watch");
        search.setText("");
        // After clearing, the grid lists every series in this order, not only the chosen
        // Documentary category.
        waitForGrid(grid, "Wild Coasts", "Harbour Watch");
    }

    @Test
    public void onDemandShowsTheArchivedChannelsAndPlaysTheLastTwentyHours() {
        Activity screen = fromHome(R.id.lil_ondemand);
        RecyclerView grid = view(screen, R.id.movies_list_recycler);
        waitForGrid(grid, "News One", "Sport Live");

        // The time is read before the click so the expected start time can be worked out again
        // afterwards.
        long clicked = System.currentTimeMillis();
        grid.getChildAt(0).performClick();
        VodActivity player = next(VodActivity.class).get();
        assertEquals("News One", player.movieNameTxtView.getText().toString());
        String played = uri(played(player));
        // The minute may turn between the click and the check.
        assertTrue(played, played.equals(timeshiftUrl(clicked)) || played.equals(timeshiftUrl(System.currentTimeMillis())));
    }

    private static String timeshiftUrl(long now) {
        // 20 * 3600 * 1000 = 72,000,000 ms, which is twenty hours. A click at 14:30 therefore
        // gives a start of the previous day at 18:30 in the "yyyy-MM-dd:kk-mm" form.
        String start = DateFormat.format("yyyy-MM-dd:kk-mm", new Date(now - 20 * 3600 * 1000L)).toString();
        return AppRun.server().baseUrl() + "timeshift/viewer/open1234/1200/" + start + "/101.ts";
    }

    @Test
    public void movieDetailsComeFromTheServerAndPlayStartsThePlayer() {
        MovieDetailsActivity details = openMovie();

        // The test waits until the overlay is gone and both images are decoded, so the text fields
        // below are already filled.
        AppRun.until(() -> details.loadingBar.getVisibility() == View.GONE
                && details.mMovieImage.getDrawable() != null && details.mMovieBackground.getDrawable() != null);
        assertEquals(Arrays.asList("Two Left Feet", "0", "Ivy Park, Max Bell", "Sam Holt", "Comedy",
                        "Two clumsy dancers enter a contest.", "2023"),
                Arrays.asList(details.mMovieName.getText().toString(), details.mMovieAge.getText().toString(),
                        details.mMovieCast.getText().toString(), details.mMovieDirector.getText().toString(),
                        details.mMovieGenre.getText().toString(), details.mMoviePlot.getText().toString(),
                        details.mMovieYear.getText().toString()));
        assertEquals(3.0f, details.mMovieRating.getRating(), 0.01f); // 5.9 of 10 halved, on the bar's 0.1 steps

        details.findViewById(R.id.md_play_btn).performClick();
        // The play button starts its activity straight away, so the intent can be taken without
        // waiting.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VodActivity.class.getName(), play.getComponent().getClassName());
        // The link extra holds only the file name; the full movie URL is built by the player, as
        // the player test checks.
        assertEquals(Arrays.asList("movie", "Two Left Feet", POSTER, "203.mp4"), Arrays.asList(play.getStringExtra("movie"),
                play.getStringExtra("name"), play.getStringExtra("image"), play.getStringExtra("link")));
    }

    @Test
    public void seriesDetailsShowSeasonsAndEpisodesAndPlayTheChosenEpisode() {
        RecyclerView grid = view(fromHome(R.id.lil_series), R.id.rv_movies);
        waitForGrid(grid, "Harbour Watch");
        grid.getChildAt(0).performClick();
        SeriesDetailsActivity details = next(SeriesDetailsActivity.class).get();

        // The first season's two episodes are awaited together with the overlay, since the lists
        // arrive along with the series info.
        AppRun.until(() -> details.loadingBar.getVisibility() == View.GONE && rows(details.episodesListView).size() == 2);
        assertEquals(Arrays.asList("Harbour Watch", "2020", "Eva Matos, Jon Frey"), Arrays.asList(details.mMovieName.getText().toString(),
                details.mMovieYear.getText().toString(), details.mMovieCast.getText().toString()));
        assertEquals(4.1f, details.mMovieRating.getRating(), 0.01f);
        AppRun.until(() -> details.mMovieImage.getDrawable() != null && details.mMovieBackground.getDrawable() != null);
        // Rows show number then name, and the seasons follow the server's order.
        assertEquals(Arrays.asList("1 Season 1", "2 Season 2"), rows(details.seasonsListView));
        assertEquals(Arrays.asList("1 Arrival 1", "2 Low Tide 2"), rows(details.episodesListView));

        // Choosing the second season replaces the episode list with that season's episodes.
        clickItem(details.seasonsListView, 1);
        AppRun.until(() -> rows(details.episodesListView).equals(Arrays.asList("1 Return 1", "2 Storm 2")));
        clickItem(details.episodesListView, 1);
        VodActivity player = next(VodActivity.class).get();
        // The title joins the series name and the episode title with three spaces.
        assertEquals("Harbour Watch   Storm 2", player.movieNameTxtView.getText().toString());
        assertEquals(AppRun.server().baseUrl() + "series/viewer/open1234/3022.mkv", uri(played(player)));
    }

    @Test
    public void playerPlaysSeeksByItsStepsOffersTracksShowsControlsAndIsRebuiltOnReturn() {
        MovieDetailsActivity details = openMovie();
        AppRun.until(() -> details.loadingBar.getVisibility() == View.GONE);
        details.findViewById(R.id.md_play_btn).performClick();
        ActivityController<VodActivity> screen = next(VodActivity.class);
        VodActivity player = screen.get();

        // Pausing first keeps the position still, so the positions after seeking can be compared
        // exactly.
        player.findViewById(R.id.exo_pause).performClick();
        SimpleExoPlayer exoPlayer = played(player);
        assertEquals(AppRun.server().baseUrl() + "movie/viewer/open1234/203.mp4", uri(exoPlayer));
        assertEquals("Two Left Feet", player.movieNameTxtView.getText().toString());
        // A value of -1 means the background drawable was not created from an app resource.
        assertEquals(-1, shadowOf(player.imageBackground.getDrawable()).getCreatedFromResId());

        exoPlayer.seekTo(15000); // a quarter minute into the film
        AppRun.run(50);
        // Fast-forward from 15000 lands on 25000, a step of 10000 ms, and rewind goes back by the
        // same amount.
        player.findViewById(R.id.exo_ffwd).performClick();
        AppRun.run(50);
        assertEquals(25000, exoPlayer.getCurrentPosition());
        player.findViewById(R.id.exo_rew).performClick();
        AppRun.run(50);
        assertEquals(15000, exoPlayer.getCurrentPosition());

        // The stub's streams hold one audio track, nothing to choose; the same stream twice, merged, gives two.
        assertFalse(player.selectTracksButton.isEnabled());
        ProgressiveMediaSource.Factory streams = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(player, "test"));
        MediaItem stream = exoPlayer.getCurrentMediaItem();
        // Two copies of the current stream merged into one source give the player two audio
        // tracks, which enables the track button.
        exoPlayer.setMediaSource(new MergingMediaSource(streams.createMediaSource(stream), streams.createMediaSource(stream)));
        exoPlayer.prepare();
        AppRun.until(() -> player.selectTracksButton.isEnabled());
        player.selectTracksButton.performClick();
        AppRun.run(50);
        TrackSelectionDialog tracks = null;
        // The loop keeps the last TrackSelectionDialog it finds. If there is none, tracks stays
        // null and the next line throws NullPointerException.
        for (Fragment fragment : player.getSupportFragmentManager().getFragments()) {
            tracks = fragment instanceof TrackSelectionDialog ? (TrackSelectionDialog) fragment : tracks;
        }
        assertTrue(tracks.getDialog().isShowing());
        tracks.dismiss();

        // The controller is hidden first, so the D-pad centre key must be what shows it again.
        player.playerView.hideController();
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(player.playerView.isControllerVisible());

        // Stopping the activity leaves the old player idle. Resuming must build a new player,
        // which is why played(player) must return a different instance.
        screen.pause().stop();
        assertEquals(Player.STATE_IDLE, exoPlayer.getPlaybackState());
        screen.start().resume();
        assertNotSame(exoPlayer, played(player));
    }

    @Test
    public void failedInfoRequestsShowTheToastOrHideTheOverlay() {
        Activity home = home();
        // Id 999 is not in the stub catalog, so the movie info request fails and the
        // failed_movie_info toast appears.
        AppRun.start(new Intent(home, MovieDetailsActivity.class).putExtra("id", "999"));
        AppRun.until(() -> home.getString(R.string.failed_movie_info).equals(ShadowToast.getTextOfLatestToast()));

        // A failed series request gives no toast to check here. The test checks that the loading
        // overlay is hidden and the season list is empty.
        SeriesDetailsActivity series = (SeriesDetailsActivity) AppRun.start(new Intent(home, SeriesDetailsActivity.class).putExtra("id", "999")).get();
        AppRun.until(() -> series.loadingBar.getVisibility() == View.GONE);
        assertEquals(0, series.seasonsListView.getCount());
    }
}
