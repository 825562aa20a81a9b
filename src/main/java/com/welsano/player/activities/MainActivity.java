/*
 * Runs the home screen: it shows recent movies and series from local view models, keeps the
 * catalog fresh by polling the server and manages the exit flow. onCreate binds views, receives
 * injected dependencies, builds the view models and starts a timer. Each tick in refreshAllData
 * requests remote config, account info and six catalog lists in one zipped request, whose combined
 * result goes to an observer object. applyHomeData saves a catalog into the view models and
 * redraws both rows. Polling stops in onPause and restarts in onResume with a shorter first delay.
 */
package com.welsano.player.activities;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.ButterKnife;

import com.amir.tv.apmego.R;
import com.welsano.player.adapter.MovieAdapter;
import com.welsano.player.adapter.SeriesAdapter;
import com.welsano.player.api.PlayerApi;
import com.welsano.player.api.RetrofitClient;
import com.welsano.player.api.StreamCatalog;
import com.welsano.player.database.category.CategoryViewModel;
import com.welsano.player.database.itemsettings.ItemSettingsViewModel;
import com.welsano.player.database.live.LiveStreamViewModel;
import com.welsano.player.database.livecat.LiveCatViewModel;
import com.welsano.player.database.movie.MovieViewModel;
import com.welsano.player.database.series.SeriesViewModel;
import com.welsano.player.database.vodcategory.VodCategoryViewModel;
import com.welsano.player.model.Category;
import com.welsano.player.model.LiveChannel;
import com.welsano.player.model.Movie;
import com.welsano.player.model.SeriesItem;
import com.welsano.player.response.VodDetailResponse;
import com.welsano.player.utils.AppPrefs;
import com.welsano.player.utils.UrlBuilder;
import com.welsano.player.viewmodel.ViewModelFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity implements MovieAdapter.MovieClickListener, SeriesAdapter.SeriesItemClickListener {
    /**
     * Static so other classes, such as the menu fragment, can reach them without an activity
     * reference; they are null until the first onCreate, which is why callers check for null.
     */
    public static Handler contentHandler;
    public static Handler menuHandler;
    Guideline guideline;
    MovieViewModel movieViewModel;
    RecyclerView mLatestMoviesRV;
    RecyclerView mLatestSeriesRV;
    ImageView mMovieBackground;
    LinearLayout messageLinearLayout;
    TextView messagesTxtView;
    private MovieAdapter movieAdapter;
    VodCategoryViewModel vodCategoryViewModel;
    /**
     * Set in onPostResume and cleared in onPause, so it is true only while the activity is fully
     * in the foreground.
     */
    private boolean isResumed;
    SeriesViewModel seriesViewModel;
    CategoryViewModel seriesCategoryViewModel;
    ItemSettingsViewModel itemSettingsViewModel;
    private PlayerApi apiService;
    ScrollView scrollView;
    /**
     * The running poll timer; created in onCreate, disposed in onPause and replaced in onResume
     * once disposed.
     */
    Disposable pollSubscription;
    SlidingPaneLayout slidingPane;
    FirebaseRemoteConfig remoteConfig;
    private SeriesAdapter seriesAdapter;
    ViewModelFactory viewModelFactory;
    LiveStreamViewModel liveStreamViewModel;
    LiveCatViewModel packageViewModel;

    /**
     * Takes one combined catalog from the server. Live categories go through
     * loadChannelCategories, which also starts observing channel settings, and the rest of the
     * activity update is posted one second later through a new Handler. VOD streams, VOD
     * categories, series and series categories are then saved, and both rows are reloaded from the
     * view models.
     */
    void applyHomeData(StreamCatalog catalog) {
        loadChannelCategories(catalog.getLiveCategories());
        new Handler().postDelayed(new ActivityUpdateRunnable(this, catalog), 1000);
        this.movieViewModel.saveMovies(catalog.getVodStreams());
        this.vodCategoryViewModel.saveItems(catalog.getVodCategories());
        this.seriesViewModel.saveSeries(catalog.getSeries());
        this.seriesCategoryViewModel.saveCategories(catalog.getSeriesCategories());
        refreshLatestMovies();
        refreshLatestSeries();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Views are bound before injection, and injection must come before the view model lookups
        // because they use the injected viewModelFactory.
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        // apiService has to exist before startPolling, since every tick uses it.
        this.apiService = RetrofitClient.getRetrofit().create(PlayerApi.class);
        this.liveStreamViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(LiveStreamViewModel.class);
        this.packageViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(LiveCatViewModel.class);
        this.movieViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(MovieViewModel.class);
        this.vodCategoryViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(VodCategoryViewModel.class);
        this.seriesCategoryViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(CategoryViewModel.class);
        this.seriesViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(SeriesViewModel.class);
        this.itemSettingsViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(ItemSettingsViewModel.class);
        this.slidingPane = findViewById(R.id.sliding_pane);
        this.slidingPane.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
        this.slidingPane.setPanelSlideListener(new SlidingPanelListener(this));
        // The static handlers are replaced on each onCreate, so they point at the newest instance.
        menuHandler = new MainHandler(this);
        contentHandler = new NavigationHandler(this);
        // The first poll fires 30 minutes later, so the initial rows come from whatever the view
        // models already hold.
        startPolling();
        refreshLatestMovies();
        refreshLatestSeries();
        showMessageBanner();
        initRemoteConfig();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it opens the confirmation dialog instead.
        showExitDialog();
    }

    private void loadMovieInfo(String streamId) {
        this.apiService.getVodInfo(UrlBuilder.getVodInfoUrl(streamId)).enqueue(new MovieBackgroundCallback(this));
    }

    /**
     * Asks for the VOD info of one stream; its first backdrop becomes the background.
     */
    final void loadMediaData(String streamId) {
        loadMovieInfo(streamId);
    }

    /**
     * Tells the user why the app closes; a toast, as the activity finishes right after.
     */
    final void showProtectionDialog(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shown for any error from the polling timer.
     */
    private void showTimerError(Throwable error) {
        Toast.makeText(this, "OnError in Observable Timer", Toast.LENGTH_LONG).show();
    }

    /**
     * Each call builds a fresh horizontal layout manager and adapter, replacing any earlier one,
     * and passes this activity as the click listener so onItemClick can look up the tapped series.
     */
    private void showLatestSeries(List<SeriesItem> seriesItems) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.mLatestSeriesRV.setLayoutManager(layoutManager);
        this.mLatestSeriesRV.setHasFixedSize(true);
        this.seriesAdapter = new SeriesAdapter(this, this);
        this.mLatestSeriesRV.setAdapter(this.seriesAdapter);
        this.seriesAdapter.setItems(seriesItems);
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    private void showLatestMovies(List<Movie> movies) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.mLatestMoviesRV.setLayoutManager(layoutManager);
        this.mLatestMoviesRV.setHasFixedSize(true);
        this.movieAdapter = new MovieAdapter(this, this);
        this.mLatestMoviesRV.setAdapter(this.movieAdapter);
        this.movieAdapter.setMovies(movies);
        // One second after the movie row is filled, RefreshRunnable runs on the main thread.
        new Handler().postDelayed(new RefreshRunnable(this), 1000);
    }

    /**
     * The passed list is changed in place: a Favorite entry with id "-1" becomes index 0, so every
     * real category shifts down by one. Item settings are then loaded for origin 2 and observed
     * together with the list.
     */
    private void loadChannelCategories(List<Category> categories) {
        // Favorites are shown as an extra category at the top
        categories.add(0, new Category("-1", "Favorite", 0, false, 0));
        this.itemSettingsViewModel.loadByOrigin(2);
        this.itemSettingsViewModel.getItems().observe(this, new ItemSyncObserver(this, categories));
    }

    /**
     * Same pattern as loadChannelCategories but with origin 1; the channel list travels with the
     * observer, which receives the loaded settings.
     */
    final void loadChannels(List<LiveChannel> liveChannels) {
        this.itemSettingsViewModel.loadByOrigin(1);
        this.itemSettingsViewModel.getItems().observe(this, new FavoritesObserver(this, liveChannels));
    }

    @Override
    public void onItemClick(View v, int position) {
        // The position indexes the adapter built by showLatestSeries; the series id is sent as a
        // string extra named id, and the poster view is shared for the transition.
        SeriesItem seriesInfo = this.seriesAdapter.getItem(position);
        Intent myIntent = new Intent(this, SeriesDetailsActivity.class);
        myIntent.putExtra("id", seriesInfo.getSeriesId().toString());
        startActivity(myIntent, ActivityOptions.makeSceneTransitionAnimation(this, v.findViewById(R.id.iv_poster), getString(R.string.transition_poster)).toBundle());
    }

    @Override
    public void onMovieClick(View v, int position) {
        // Mirrors onItemClick for movies; MovieDetailsActivity reads the id extra and asks the
        // server for that stream's info.
        Movie movie = this.movieAdapter.getMovie(position);
        Intent myIntent = new Intent(this, MovieDetailsActivity.class);
        myIntent.putExtra("id", movie.getStreamId().toString());
        startActivity(myIntent, ActivityOptions.makeSceneTransitionAnimation(this, v.findViewById(R.id.iv_poster), getString(R.string.transition_poster)).toBundle());
    }

    private void loadAccountInfo() {
        this.apiService.getAccountInfo(UrlBuilder.getAccountInfoUrl()).enqueue(new AccountStatusCallback(this));
    }

    final void observeLatestMovie() {
        this.movieViewModel.loadLatestMovie();
        this.movieViewModel.getLatestMovie().observe(this, new LatestMovieObserver(this));
    }

    void showMovieBackground(VodDetailResponse movieInfo) {
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        // Only the first backdrop is used, and only when the list is present and non-empty;
        // otherwise the current background stays.
        if (movieInfo.getInfo().getBackdropPath() != null && movieInfo.getInfo().getBackdropPath().size() > 0) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(movieInfo.getInfo().getBackdropPath().get(0));
            requestBuilder.apply(requestOptions);
            requestBuilder.into(this.mMovieBackground);
        }
    }

    /**
     * Each emission of the recent-movies LiveData rebuilds the row through showLatestMovies;
     * applyHomeData calls this after saving new movies.
     */
    void refreshLatestMovies() {
        this.movieViewModel.loadRecentMovies();
        this.movieViewModel.getRecentMovies().observe(this, list -> showLatestMovies(list));
    }

    private void refreshLatestSeries() {
        this.seriesViewModel.loadRecentSeries();
        this.seriesViewModel.getRecentSeries().observe(this, list -> showLatestSeries(list));
    }

    /**
     * The layout's own buttons take the place of builder buttons, so the dialog's outcome comes
     * only from the two listeners attached after show.
     */
    final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View viewInflated = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button yesButton = viewInflated.findViewById(R.id.yes_button);
        Button cancelButton = viewInflated.findViewById(R.id.cancel_button);
        TextView dialogTitle = viewInflated.findViewById(R.id.dialog_title);
        TextView dialogDescription = viewInflated.findViewById(R.id.dialog_text);
        yesButton.setText(getResources().getString(R.string.close));
        dialogDescription.setText(getResources().getString(R.string.exit_message));
        dialogTitle.setText(getResources().getString(R.string.close_app_title));
        builder.setView(viewInflated);
        AlertDialog dialog = builder.create();
        dialog.show();
        yesButton.setOnClickListener(new ExitDialogConfirmListener(this, dialog));
        cancelButton.setOnClickListener(new DialogDismissListener(this, dialog));
    }

    /**
     * finish removes this screen from the back stack, so back from the splash screen does not
     * return here.
     */
    final void returnToSplash() {
        startActivity(new Intent(this, SplashScreen.class));
        finish();
    }

    final void showMessageBanner() {
        try {
            // The banner is shown only when a non-empty message is stored; otherwise the layout
            // keeps its own visibility.
            if (AppPrefs.preferences.getString("message", "").length() != 0) {
                this.messageLinearLayout.setVisibility(View.VISIBLE);
                this.messagesTxtView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // A repeat limit of -1 makes the marquee scroll indefinitely, and
                // setSelected(true) is what starts the scrolling.
                this.messagesTxtView.setMarqueeRepeatLimit(-1);
                this.messagesTxtView.setText(AppPrefs.preferences.getString("message", ""));
                this.messagesTxtView.setSelected(true);
                this.messagesTxtView.setSingleLine(true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only sets defaults here; values are fetched and activated on each poll tick through
     * fetchRemoteConfig.
     */
    private void initRemoteConfig() {
        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        this.remoteConfig.setDefaults(R.xml.remote_config_defaults);
    }

    private void fetchRemoteConfig() {
        // The completion listener is scoped to this activity, so it is not called after the
        // activity stops.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(this, new ConfigCompleteListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposing stops the interval; onResume checks isDisposed to decide whether to start a
        // new one.
        this.pollSubscription.dispose();
        this.isResumed = false;
    }

    /**
     * The tick value is ignored. All six requests run on the io scheduler, and zip waits for every
     * one before SixListCombiner merges the six lists; if any request fails, the combined result
     * is an error. The outcome is delivered on the main thread to ResultObserver.
     */
    public void refreshAllData(Long tick) {
        fetchRemoteConfig();
        loadAccountInfo();
        Observable.zip(this.apiService.getLiveStreams(UrlBuilder.getActionUrl("get_live_streams")), this.apiService.getLiveCategories(UrlBuilder.getActionUrl("get_live_categories")), this.apiService.getVodStreams(UrlBuilder.getActionUrl("get_vod_streams")), this.apiService.getVodCategories(UrlBuilder.getActionUrl("get_vod_categories")), this.apiService.getSeries(UrlBuilder.getActionUrl("get_series")), this.apiService.getSeriesCategories(UrlBuilder.getActionUrl("get_series_categories")), SixListCombiner.instance).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ResultObserver(this));
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        this.isResumed = true;
    }

    private void startPolling() {
        // First refresh after 30 minutes, then every 10 minutes
        this.pollSubscription = Observable.interval(1800000, 600000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::refreshAllData, this::showTimerError);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the timer is still live and is kept; after a pause it
        // is replaced with one whose first tick comes after 10 seconds, then every 10 minutes.
        if (this.pollSubscription.isDisposed()) {
            this.pollSubscription = Observable.interval(10000, 600000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::refreshAllData, this::showTimerError);
        }
    }
}
