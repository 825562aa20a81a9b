/*
 * Runs start-up and activation. Once the permission request is granted (or at once below API 23),
 * it opens the saved preferences and registers for connectivity changes. When online, it either
 * sends an activation request with the stored credentials or shows the login form. Replies are
 * handled by separate callback, listener and observer objects built with this activity, which can
 * hand results back through its package-visible methods. loadAllStreams fetches six catalog lists
 * together, and the live categories and channels are merged with their saved item settings.
 */
package com.welsano.player.activities;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import dagger.android.AndroidInjection;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.amir.tv.apmego.R;
import com.welsano.player.api.PlayerApi;
import com.welsano.player.api.RetrofitClient;
import com.welsano.player.api.StreamCatalog;
import com.welsano.player.model.Category;
import com.welsano.player.model.LiveChannel;
import com.welsano.player.database.category.CategoryViewModel;
import com.welsano.player.database.itemsettings.ItemSettingsViewModel;
import com.welsano.player.database.live.LiveStreamViewModel;
import com.welsano.player.database.livecat.LiveCatViewModel;
import com.welsano.player.database.movie.MovieViewModel;
import com.welsano.player.database.series.SeriesViewModel;
import com.welsano.player.database.vodcategory.VodCategoryViewModel;
import com.welsano.player.utils.AppPrefs;
import com.welsano.player.utils.CommandSender;
import com.welsano.player.utils.ConnectivityReceiver;
import com.welsano.player.utils.UrlBuilder;
import com.welsano.player.viewmodel.ViewModelFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.idik.lib.cipher.so.CipherClient;

public class SplashScreen extends BaseInjectActivity implements ConnectivityReceiver.ConnectivityListener {

    /**
     * Built in onCreate; requestActivation and loadAllStreams both go through it, so neither may
     * run before onCreate.
     */
    private PlayerApi apiService;
    ConnectivityReceiver connectivityReceiver;
    ViewModelFactory viewModelFactory;

    /**
     * Each ViewModel below is fetched once in onCreate with viewModelFactory from the
     * activity-scoped provider; itemSettingsViewModel supplies the saved settings merged by
     * loadLiveCategories and loadChannels.
     */
    LiveStreamViewModel liveStreamViewModel;
    LiveCatViewModel channelCategoryViewModel;
    MovieViewModel movieViewModel;
    VodCategoryViewModel vodCategoryViewModel;
    CategoryViewModel seriesCategoryViewModel;
    SeriesViewModel seriesViewModel;
    ItemSettingsViewModel itemSettingsViewModel;


    /**
     * Set by SplashScreen_ViewBinding during ButterKnife.bind, which needs them package-visible;
     * they are null until onCreate binds them.
     */
    Button activateButton;
    Button updateButton;
    EditText usernameEditBox;
    EditText passwordEditBox;
    TextView messageTxtView;
    LinearLayout activationLayout;
    ProgressBar mLoading;


    /**
     * Treats timestamp as whole seconds since the epoch, scales it to milliseconds and formats it
     * in the default time zone with English names. For example, "60" becomes 60000 ms, one minute
     * past the epoch. A non-numeric string throws NumberFormatException.
     */
    public static String formatTimestamp(String timestamp, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        long milliSeconds = Long.parseLong(timestamp);
        milliSeconds = milliSeconds * 1000;
        cal.setTimeInMillis(milliSeconds);
        return sdf.format(cal.getTime());
    }

    void showKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for the keyboard without forcing it; a missing input service is simply
        // skipped.
        if (imm != null) imm.showSoftInput(editText, 0);
    }


    /**
     * The category count is toasted first, then SplashPostRunnable is posted 1000 ms later on the
     * Looper of the calling thread.
     */
    private void handleActivationResponse(StreamCatalog streamCatalog) {

        SplashScreen.this.showToast(streamCatalog.getLiveCategories());
        new Handler().postDelayed(new SplashPostRunnable(this, streamCatalog), 1000);
    }


    private void showToast(String toastMsg) {
        Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells how many live categories the catalog brought.
     */
    private void showToast(List<Category> categories) {
        showToast(getString(R.string.categories_loaded, categories.size()));
    }

    /**
     * The catalog is saved: its live categories and channels follow, and then the home screen.
     */
    void onCatalogLoaded(StreamCatalog streamCatalog) {
        handleActivationResponse(streamCatalog);
    }

    /**
     * Shows why activation did not go through, with the form to try again.
     */
    void showError(String message) {
        messageTxtView.setText(message);
        showActivationForm();
    }

    /**
     * Acts on the update reply's message: the URL of the new version, which is downloaded and
     * installed.
     */
    void startUpdate(String updateUrl) {
        downloadUpdate(updateUrl);
    }

    void loadLiveCategories(List<Category> items) {

        // The "Favorite" entry with id "-1" goes to index 0, ahead of every server category, so
        // the list must be mutable; each other entry shifts up by one.
        items.add(0, new Category("-1", "Favorite", 0, false, 0));
        // Settings are loaded with origin 2 here and origin 1 for channels; the observer merges
        // them into the given list.
        itemSettingsViewModel.loadByOrigin(2);
        itemSettingsViewModel.getItems().observe(this, new FavoritesMergeObserver(this, items));
    }


    void loadChannels(List<LiveChannel> items) {
        itemSettingsViewModel.loadByOrigin(1);
        itemSettingsViewModel.getItems().observe(this, new SplashLoadObserver(this, items));
    }

    private void downloadUpdate(String updateUrl) {
        // The spinner is shown here and stays up while CommandSender is handed the update URL.
        mLoading.setVisibility(View.VISIBLE);
        new CommandSender(this).send(updateUrl);
    }


    /**
     * Runs at start-up and again on every connectivity change, so with a stored username each
     * reconnect sends a new activation request. A non-empty saved "username" copies both
     * credentials into AppPrefs for the request and into the form, which stays hidden behind the
     * spinner. Without one, the activation prompt and form are shown; offline, only the message
     * changes.
     */
    private void handleConnectivity(boolean isConnected) {


        if (isConnected) {

            if (AppPrefs.sharedPreferences.getString("username", "").length() != 0) {
                AppPrefs.username = AppPrefs.sharedPreferences.getString("username", "");
                AppPrefs.password = AppPrefs.sharedPreferences.getString("password", "");

                usernameEditBox.setText(AppPrefs.sharedPreferences.getString("username", ""));
                passwordEditBox.setText(AppPrefs.sharedPreferences.getString("password", ""));
                showLoadingState();
                requestActivation();
            } else {
                messageTxtView.setText(getResources().getString(R.string.activation_type));
                showActivationForm();
                showActivationForm();
            }

        } else {
            messageTxtView.setText(getResources().getString(R.string.not_online));

        }
    }

    private void checkConnectivity() {
        boolean isConnected = ConnectivityReceiver.isConnected(getApplicationContext());
        handleConnectivity(isConnected);
    }

    private void requestActivation() {
        // Sent asynchronously; ActivationCallback receives the reply with a reference to this
        // activity.
        apiService.getAccountInfo(UrlBuilder.buildParams()).enqueue(new ActivationCallback(SplashScreen.this));
    }


    /**
     * Inverse of showLoadingState: spinner hidden, form visible.
     */
    final void showActivationForm() {
        mLoading.setVisibility(View.GONE);
        activationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The preferences must be set before checkConnectivity, because handleConnectivity reads
     * "username" from AppPrefs.sharedPreferences. The private "user_info" file backs both
     * AppPrefs.preferences and AppPrefs.sharedPreferences.
     */
    private void initUserSession() {

        AppPrefs.preferences = AppPrefs.sharedPreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        AppPrefs.editor = AppPrefs.sharedPreferences.edit();
        AppPrefs.macAddress = AppPrefs.deviceMacAddress();
        registerConnectivityReceiver();


        // Checks once right away rather than waiting for a broadcast.
        checkConnectivity();

    }


    private void requestStoragePermissions() {
        // Request code 1 is the one matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    private void showLoadingState() {
        mLoading.setVisibility(View.VISIBLE);
        activationLayout.setVisibility(View.GONE);
    }


    @Override
    public void onConnectivityChanged(boolean isConnected) {
        handleConnectivity(isConnected);

    }

    public void checkUpdate() {
        // POSTs to the URL from CipherClient through a new Volley queue; the reply goes to
        // SplashUpdateResponseListener and failures go to SplashErrorListener.
        String url = CipherClient.url2();
        Volley.newRequestQueue(this).add(new AppInfoRequest(this, Request.Method.POST, url, new SplashUpdateResponseListener(this), new SplashErrorListener(this)));
    }


    public void loadAllStreams() {

        // zip waits for one item from each of the six requests and hands all six to
        // SixListCombiner, so SplashDataObserver gets nothing until every list has arrived; an
        // error from any request ends the stream with that error. subscribeOn puts the requests on
        // the io scheduler wherever it sits in the chain, and observeOn delivers the combined
        // result on the main thread.
        Observable.zip(apiService.getLiveStreams(UrlBuilder.buildParams("get_live_streams")), apiService.getLiveCategories(UrlBuilder.buildParams("get_live_categories")), apiService.getVodStreams(UrlBuilder.buildParams("get_vod_streams")), apiService.getVodCategories(UrlBuilder.buildParams("get_vod_categories")), apiService.getSeries(UrlBuilder.buildParams("get_series")), apiService.getSeriesCategories(UrlBuilder.buildParams("get_series_categories")), SixListCombiner.instance).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new SplashDataObserver(this));
    }

    public void registerConnectivityReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // This activity is passed as the receiver's ConnectivityListener for CONNECTIVITY_ACTION
        // broadcasts.
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, intentFilter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up views in that layout,
        // and the ViewModels are obtained with viewModelFactory after AndroidInjection.inject.
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        AndroidInjection.inject(this);
        apiService = RetrofitClient.getRetrofit().create(PlayerApi.class);
        liveStreamViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveStreamViewModel.class);
        channelCategoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveCatViewModel.class);
        movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieViewModel.class);
        vodCategoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodCategoryViewModel.class);
        seriesCategoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        itemSettingsViewModel = ViewModelProviders.of(this, viewModelFactory).get(ItemSettingsViewModel.class);


        // From API 23 the session starts only from onRequestPermissionsResult; earlier versions
        // start it right away.
        if (Build.VERSION.SDK_INT >= 23) {
            requestStoragePermissions();
        } else {
            initUserSession();

        }

        usernameEditBox.setOnFocusChangeListener(new UsernameFocusListener(this));

        passwordEditBox.setOnFocusChangeListener(new PasswordFocusListener(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, for INTERNET, decides. A grant starts the session; anything else,
        // including an empty array from an interrupted request, closes the activity.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initUserSession();

            } else {
                finish();
            }
        }
    }


    @Override
    protected void onStop() {
        // Nulling the field after unregistering keeps a later onStop from unregistering the same
        // receiver twice, which Android rejects.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        super.onStop();
    }

    public void startActivate() {
        messageTxtView.setText(getResources().getString(R.string.loading));
        // The trimmed entries become the AppPrefs credentials that requestActivation uses; commit
        // writes the two flags synchronously before the request goes out.
        AppPrefs.username = usernameEditBox.getText().toString().trim();
        AppPrefs.password = passwordEditBox.getText().toString().trim();

        AppPrefs.editor.putBoolean("activation_type", true);
        AppPrefs.editor.putBoolean("runOnStartUp", true);
        AppPrefs.editor.commit();
        requestActivation();
        showLoadingState();
    }
}
