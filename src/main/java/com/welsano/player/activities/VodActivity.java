package com.welsano.player.activities;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import c.b.a.f.e_2;
import c.b.a.k;
import c.c.a.a.g.f_2;
import c.c.a.a.j.m;
import c.c.a.a.l.c_2;
import c.c.a.a.l.g_2;
import c.c.a.a.m.n;

import com.amir.tv.apmego.R;
import com.welsano.player.QuickPlayerApp;
import com.welsano.player.utils.TrackSelectionDialog;
import com.welsano.player.utils.UrlBuilder;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Plays one stream described by the "name", "image", "link" and "movie" extras.
 */
public class VodActivity extends BaseInjectActivity {


    PlayerView playerView;
    TextView movieNameTxtView;
    Button selectTracksButton;
    Button btnPause;
    ImageView imageBackground;




    private String linkUrl;
    private String movieName;
    private String imageUrl;
    private String streamType;


    private c.c.a.a.ba player;


    n.a_2 mediaSourceFactory;

    private c.c.a.a.j.u mediaSource;

    private g_2 trackSelector;

    private boolean trackSelectionPending;

    private g_2.c_2 trackSelectionParameters;


    /**
     * One process-wide manager, installed as the default in onCreate. ACCEPT_ORIGINAL_SERVER keeps
     * only cookies set by the host that sent them.
     */
    private static final CookieManager cookieManager = new CookieManager();


    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }


    private class PlayerEventListener implements c.c.a.a.Q.b_2 {

        @Override
        public void a(c.c.a.a.w e) {
            // Errors that isBehindLiveWindowError accepts skip the UI refresh.
            if (!isBehindLiveWindowError(e)) {
                updateTrackButtonState();
                playerView.d();

            }
        }

        @Override
        public void a(boolean isLoading, int loadingState) {
            // playback ended
            if (loadingState == 4) {
                playerView.d();
            }
            updateTrackButtonState();
        }


        @Override
        public void b(int loadingState) {
            player.e();
        }


    }


    /**
     * A session manager entry for the URI takes precedence over the URI type.
     */
    private c.c.a.a.j.u buildMediaSource(Uri uri) {

        c.c.a.a.j.u mSource;
        QuickPlayerApp quickPlayerApp = ((QuickPlayerApp) getApplication());

        c.c.a.a.i.u contentMediaSource = quickPlayerApp.getSessionManager().a(uri);
        if (contentMediaSource != null)
            return c.c.a.a.i.n.a(contentMediaSource, mediaSourceFactory);


        int type = c.c.a.a.n.O.a(uri);
        // Types 0, 1 and 2 pick DASH, SmoothStreaming and HLS, and 3 takes the remaining factory.
        // Any other value throws.
        switch (type) {
            case 0:
                mSource = new DashMediaSource.Factory(mediaSourceFactory)
                        .createMediaSource(uri);
                break;
            case 1:
                mSource = new SsMediaSource.Factory(mediaSourceFactory)
                        .createMediaSource(uri);
                break;
            case 2:
                mSource = new HlsMediaSource.Factory(mediaSourceFactory)
                        .createMediaSource(uri);
                break;
            case 3:
                mSource = new c.c.a.a.j.x.a_2(mediaSourceFactory)
                        .a(uri);
                break;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
        return mSource;

    }

    private  n.a_2 buildDataSourceFactory() {
        QuickPlayerApp quickPlayerApp = QuickPlayerApp.getInstance();
        return quickPlayerApp.createDownloadDataSourceFactory();
    }

    /**
     * Only checks errors whose field a is 0, then walks the whole cause chain, so an m instance at
     * any depth counts.
     */
    private static boolean isBehindLiveWindowError(c.c.a.a.w e) {
        if (e.a != 0) {
            return false;
        }
        Throwable cause = e.b();
        while (cause != null) {
            if (cause instanceof m) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }


    /**
     * Each field changes only when its extra is present. The "movie" extra must be present,
     * because initializePlayer calls equals() on streamType.
     */
    private void readIntentExtras() {
        Bundle args = getIntent().getExtras();
        if ((args != null) && (args.containsKey("name")))
            movieName = args.getString("name", movieName);
        if ((args != null) && (args.containsKey("image")))
            imageUrl = args.getString("image", imageUrl);
        if ((args != null) && (args.containsKey("link")))
            linkUrl = args.getString("link", linkUrl);
        if ((args != null) && (args.containsKey("movie")))
            streamType = args.getString("movie", streamType);


        initializePlayer();
    }

    private void initializePlayer() {

        // releasePlayer leaves player null, so the block below always runs and rebuilds from
        // scratch.
        releasePlayer();
        if (player == null) {

            boolean preferExtensionDecoders = true;
            String streamUrl;
            Uri uri;
            // "onDemand" links are used as full URLs; other types go through UrlBuilder with the
            // type and link.
            if (streamType.equals("onDemand")) {
                streamUrl = linkUrl;
            } else {
                streamUrl = UrlBuilder.buildUrl(streamType, linkUrl);
            }

            uri = Uri.parse(streamUrl);

            // Replaces the factory set in onCreate; buildMediaSource below uses this one.
            mediaSourceFactory = new c.c.a.a.m.v(
                    this, c.c.a.a.n.O.a(this, "apx2"));

            c_2.c_3 trackSelectionFactory =
                        new c_2.c_3();

            c.c.a.a.Y renderersFactory =
                    ((QuickPlayerApp) getApplication())
                            .buildRenderersFactory(preferExtensionDecoders);

            trackSelector = new g_2(trackSelectionFactory);
            // Reapplies the parameters saved by the last releasePlayer, or the defaults from
            // onCreate.
            trackSelector.a(trackSelectionParameters);


            player = c.c.a.a.y.a(this, renderersFactory, trackSelector);

            player.a(new PlayerEventListener());
            player.b(true);


            playerView.setPlayer(player);
            playerView.setErrorMessageProvider(new ErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            playerView.setResizeMode(3);


            player.c(1);

            mediaSource  = buildMediaSource(uri);

            player.a(mediaSource);
            playerView.d();
            btnPause.requestFocus();
            movieNameTxtView.setText(movieName);

            // Image load failures are swallowed so they cannot stop playback setup.
            try {

                e_2 defaultOptions =
                        new e_2().b().b(R.drawable.no_image).a(R.drawable.no_image);


                k<Drawable> logoBuilder = c.b.a.c_2.a(this).a(imageUrl);
                logoBuilder.a(defaultOptions);
                logoBuilder.a(imageBackground);

            } catch (Exception e) {

            }


            updateTrackButtonState();
        }
    }

    /**
     * Falls back to the generic message unless field a is 1 and the cause is the decoder
     * exception; the Integer in the pair is always 0.
     */
    private class ErrorMessageProvider implements c.c.a.a.n.m<c.c.a.a.w> {
        @Override
        public Pair<Integer, String> a(c.c.a.a.w e) {
            String errorString = getString(R.string.error_generic);
            if (e.a == 1) {
                Exception cause = e.a();
                if (cause instanceof c.c.a.a.g.b_2.a_2) {
                    c.c.a.a.g.b_2.a_2 decoderInitializationException =
                            (c.c.a.a.g.b_2.a_2) cause;
                    if (decoderInitializationException.c_4 == null) {
                        if (decoderInitializationException.getCause()
                                instanceof f_2.b_2) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.b) {
                            errorString =
                                    getString(
                                            R.string.error_no_secure_decoder,
                                            decoderInitializationException.a);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.a);
                        }
                    } else {
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.c_4);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }


    /**
     * Saves track parameters before the selector is dropped so the next initializePlayer can
     * restore them. Does nothing when there is no player.
     */
    private void releasePlayer() {
        if (player != null) {
            saveTrackSelectionState();
            player.x();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    /**
     * Enabled only while a player exists and the dialog supports the current selector.
     */
    private void updateTrackButtonState() {
        selectTracksButton.setEnabled(
                player != null && TrackSelectionDialog.isSupported(trackSelector));
    }

    private void saveTrackSelectionState() {
        if (trackSelector != null) {
            trackSelectionParameters = trackSelector.d();
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        playerView.d();
        // playerView.d() runs for every key; playerView sees the event only if super did not
        // consume it.
        return super.dispatchKeyEvent(event) || playerView.a(event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        d.a.a_2.a(this);
        ButterKnife.bind(this);

        // Default track parameters, used on the first initializePlayer.
        trackSelectionParameters = new g_2.d_2().a();

        mediaSourceFactory = buildDataSourceFactory();

        CookieHandler cookieHandler = CookieHandler.getDefault();
        // Only installs the manager when it is not already the default.
        if (cookieHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        readIntentExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onStop() {
        super.onStop();
        // Above 23 the player is released here; at 23 or below onPause does it, so each path
        // releases once.
        if (c.c.a.a.n.O.a > 23) {
            if (playerView != null) {
                playerView.b();
            }
            releasePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (c.c.a.a.n.O.a <= 23) {
            if (playerView != null) {
                playerView.b();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (c.c.a.a.n.O.a > 23) {
            if (playerView != null) {
                playerView.c();
            }
        }
    }

    /**
     * Jumps 120000 ms (2 min) for on-demand streams and 10000 ms (10 s) otherwise. There is no
     * upper bound check.
     */
    public void onffwdClicked() {
        if (streamType.equals("onDemand")) {

            long currentPos = player.getCurrentPosition();
            player.a(currentPos + 120000);
        } else {

            long currentPos = player.getCurrentPosition();
            player.a(currentPos + 10000);
        }
    }

    public void onRewClicked() {
        // Steps back the same amounts, but only when player.j() is above the step size.
        if (streamType.equals("onDemand")) {
            long currentPos = player.j();
            if (currentPos > 120000) {
                player.a(player.getCurrentPosition() - 120000);
            }
        } else {
            long currentPos = player.j();
            if (currentPos > 10000) {
                player.a(player.getCurrentPosition() - 10000);
            }
        }

    }

    public void setSelectTracksButtonClick(View view) {
        // trackSelectionPending blocks a second dialog until the dismiss callback clears it.
        if (view == selectTracksButton
                && !trackSelectionPending
                && TrackSelectionDialog.isSupported(trackSelector)) {
            trackSelectionPending = true;
            TrackSelectionDialog.create(
                    trackSelector,
                    dismissedDialog -> trackSelectionPending = false)
                    .a(e(), null);
        }
    }

}
