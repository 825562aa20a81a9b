/*
 * Plays one stream chosen by the launching intent with ExoPlayer and shows its title and picture.
 * onCreate reads the extras and builds the player at once. The player is released in onStop above
 * API 23 (onPause at 23 and below) and rebuilt in onResume. Track-selection parameters are saved
 * on each release and applied to the next player. Player errors either rebuild the player or bring
 * up the controls, and the seek and track buttons act on whichever player is current.
 */
package com.welsano.player.activities;

import com.bumptech.glide.Glide;
import dagger.android.AndroidInjection;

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

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;

import com.amir.tv.apmego.R;
import com.welsano.player.QuickPlayerApp;
import com.welsano.player.utils.TrackSelectionDialog;
import com.welsano.player.utils.UrlBuilder;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class VodActivity extends BaseInjectActivity {


    PlayerView playerView;
    TextView movieNameTxtView;
    Button selectTracksButton;
    Button btnPause;
    ImageView imageBackground;




    /**
     * Filled from the extras "link", "name", "image" and "movie"; streamType sets both the URL and
     * the seek step, and "onDemand" means linkUrl is played as it is.
     */
    private String linkUrl;
    private String movieName;
    private String imageUrl;
    private String streamType;


    private SimpleExoPlayer player;


    /**
     * Set in onCreate from the application's download data source factory, then replaced in
     * initializePlayer by a DefaultDataSourceFactory before any media source is built, so the
     * sources use that one.
     */
    DataSource.Factory mediaSourceFactory;

    private MediaSource mediaSource;

    private DefaultTrackSelector trackSelector;

    /**
     * True while a track-selection dialog is open, so another click cannot open a second one.
     */
    private boolean trackSelectionPending;

    /**
     * Defaults from onCreate; saveTrackSelectionState copies the selector's parameters here before
     * each release, and initializePlayer applies them to the new selector.
     */
    private DefaultTrackSelector.Parameters trackSelectionParameters;


    /**
     * Static, so one manager serves the whole process; it accepts cookies only from the server
     * that was contacted.
     */
    private static final CookieManager cookieManager = new CookieManager();


    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }


    /**
     * A new instance is registered on each player in initializePlayer; its callbacks use the
     * activity's current player and views.
     */
    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // Any other error leaves the failed player in place, with the controls shown and the
            // track button refreshed.
            if (!isBehindLiveWindowError(e)) {
                updateTrackButtonState();
                playerView.showController();

            }
            // A stream that fell behind its live window is prepared again from the live edge.
            if (isBehindLiveWindowError(e)) {
                initializePlayer();
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // At the end of the stream the controls come up; every state change also refreshes
            // whether track selection is available.
            if (playbackState == Player.STATE_ENDED) {
                playerView.showController();
            }
            updateTrackButtonState();
        }


        @Override
        public void onPositionDiscontinuity(int reason) {
            player.getPlaybackError();
        }


    }


    private MediaSource buildMediaSource(Uri uri) {

        MediaSource mSource;
        QuickPlayerApp quickPlayerApp = ((QuickPlayerApp) getApplication());

        // A download known to the app's download tracker for this uri takes precedence, and the
        // source is built from its request.
        DownloadRequest downloadRequest = quickPlayerApp.getDownloadTracker().getDownloadRequest(uri);
        if (downloadRequest != null)
            return DownloadHelper.createMediaSource(downloadRequest, mediaSourceFactory);


        // inferContentType goes by the URI's path: a path ending in .m3u8 gives TYPE_HLS and .mpd
        // gives TYPE_DASH, while one with no known ending gives TYPE_OTHER.
        int type = Util.inferContentType(uri);
        // DASH, SmoothStreaming and HLS get their factories, and TYPE_OTHER takes the progressive one.
        // Any other value throws.
        switch (type) {
            case C.TYPE_DASH:
                mSource = new DashMediaSource.Factory(mediaSourceFactory)
                        .createMediaSource(uri);
                break;
            case C.TYPE_SS:
                mSource = new SsMediaSource.Factory(mediaSourceFactory)
                        .createMediaSource(uri);
                break;
            case C.TYPE_HLS:
                mSource = new HlsMediaSource.Factory(mediaSourceFactory)
                        .createMediaSource(uri);
                break;
            case C.TYPE_OTHER:
                mSource = new ProgressiveMediaSource.Factory(mediaSourceFactory)
                        .createMediaSource(uri);
                break;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
        return mSource;

    }

    private  DataSource.Factory buildDataSourceFactory() {
        // Called once from onCreate.
        return QuickPlayerApp.getInstance().createDownloadDataSourceFactory();
    }

    /**
     * Only checks source errors, then walks the whole cause chain, so a BehindLiveWindowException at
     * any depth counts.
     */
    private static boolean isBehindLiveWindowError(ExoPlaybackException e) {
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }


    private void readIntentExtras() {
        // Each key is read only when present; otherwise the field keeps its current value, which
        // starts as null. Playback starts as soon as the fields are set.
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

        // releasePlayer leaves player null, so the block below runs on every call and builds
        // everything anew, including after a live-window error.
        releasePlayer();
        if (player == null) {

            boolean preferExtensionDecoders = true;
            String streamUrl;
            Uri uri;
            // The "movie" extra must be present, because a null streamType throws here; values
            // other than "onDemand" are passed with linkUrl to UrlBuilder.buildUrl.
            if (streamType.equals("onDemand")) {
                streamUrl = linkUrl;
            } else {
                streamUrl = UrlBuilder.buildUrl(streamType, linkUrl);
            }

            uri = Uri.parse(streamUrl);

            // Every request from this player's media sources carries a user agent built from
            // "apx2".
            mediaSourceFactory = new DefaultDataSourceFactory(
                    this, Util.getUserAgent(this, "apx2"));

            AdaptiveTrackSelection.Factory trackSelectionFactory =
                        new AdaptiveTrackSelection.Factory();

            RenderersFactory renderersFactory =
                    ((QuickPlayerApp) getApplication())
                            .buildRenderersFactory(preferExtensionDecoders);

            trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            // Restores the saved parameters on the fresh selector before the player is built with
            // it.
            trackSelector.setParameters(trackSelectionParameters);


            player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).build();

            player.addListener(new PlayerEventListener());
            // Playback begins by itself once the source is prepared.
            player.setPlayWhenReady(true);


            playerView.setPlayer(player);
            playerView.setErrorMessageProvider(new ErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            // FILL stretches the video to the view's bounds without keeping its aspect ratio.
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);


            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

            mediaSource  = buildMediaSource(uri);

            player.prepare(mediaSource);
            playerView.showController();
            // Focus starts on the pause button, so key navigation begins there.
            btnPause.requestFocus();
            movieNameTxtView.setText(movieName);

            // Any exception while starting the image load is swallowed, so setup still ends with
            // updateTrackButtonState.
            try {

                RequestOptions defaultOptions =
                        new RequestOptions().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image);


                RequestBuilder<Drawable> logoBuilder = Glide.with(this).load(imageUrl);
                logoBuilder.apply(defaultOptions);
                logoBuilder.into(imageBackground);

            } catch (Exception e) {

            }


            updateTrackButtonState();
        }
    }

    /**
     * Falls back to the generic message unless it is a renderer error whose cause is the decoder
     * exception; the Integer in the pair is always 0.
     */
    private class ErrorMessageProvider implements com.google.android.exoplayer2.util.ErrorMessageProvider<ExoPlaybackException> {
        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.error_generic);
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof DecoderInitializationException) {
                    DecoderInitializationException decoderInitializationException =
                            (DecoderInitializationException) cause;
                    // No codecInfo means no decoder was chosen: a failed decoder query, a missing
                    // secure decoder and a missing decoder for the MIME type each get their own
                    // message. With codecInfo set, the named decoder failed to start.
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.getCause()
                                instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString =
                                    getString(
                                            R.string.error_no_secure_decoder,
                                            decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                        }
                    } else {
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder,
                                        decoderInitializationException.codecInfo.name);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }


    private void releasePlayer() {
        if (player != null) {
            // The state is saved first, while trackSelector is still set; nulling the fields
            // afterwards makes updateTrackButtonState disable the button and makes onResume
            // rebuild.
            saveTrackSelectionState();
            player.release();
            player = null;
            mediaSource = null;
            trackSelector = null;
        }
    }

    private void updateTrackButtonState() {
        // Enabled only while a player exists and TrackSelectionDialog supports the current
        // selector.
        selectTracksButton.setEnabled(
                player != null && TrackSelectionDialog.isSupported(trackSelector));
    }

    private void saveTrackSelectionState() {
        if (trackSelector != null) {
            trackSelectionParameters = trackSelector.getParameters();
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        playerView.showController();
        // showController() runs for every key; playerView sees the event only if super did not
        // consume it.
        return super.dispatchKeyEvent(event) || playerView.dispatchMediaKeyEvent(event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        // Defaults must exist before readIntentExtras builds the first player, which applies them.
        trackSelectionParameters = new DefaultTrackSelector.ParametersBuilder().build();

        mediaSourceFactory = buildDataSourceFactory();

        CookieHandler cookieHandler = CookieHandler.getDefault();
        if (cookieHandler != cookieManager) {
            // Installed as the process default only when another handler is in place.
            CookieHandler.setDefault(cookieManager);
        }

        // The player is built here, so the first onResume finds it and skips initializePlayer.
        readIntentExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onStop() {
        super.onStop();
        // Above API 23 the release waits until onStop, so an activity that is paused but still
        // visible keeps its player.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // At API 23 and below the player is released as soon as the activity pauses.
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player released in onStop (or onPause at 23 and below) is built again here.
        if (player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only above API 23 is the view resumed here; the player itself is rebuilt in onResume.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    public void onFfwdClicked() {
        // Steps forward 120000 ms (two minutes) for "onDemand" and 10000 ms otherwise; for
        // example, an on-demand stream at 30000 ms seeks to 150000 ms.
        if (streamType.equals("onDemand")) {

            long currentPos = player.getCurrentPosition();
            player.seekTo(currentPos + 120000);
        } else {

            long currentPos = player.getCurrentPosition();
            player.seekTo(currentPos + 10000);
        }
    }

    public void onRewClicked() {
        // Steps back the same amounts, but only when the content position is above the step size.
        if (streamType.equals("onDemand")) {
            // Example: on demand at 90000 ms nothing happens, since 90000 is not above 120000; at
            // 130000 ms it seeks to 10000 ms.
            long currentPos = player.getContentPosition();
            if (currentPos > 120000) {
                player.seekTo(player.getCurrentPosition() - 120000);
            }
        } else {
            long currentPos = player.getContentPosition();
            if (currentPos > 10000) {
                player.seekTo(player.getCurrentPosition() - 10000);
            }
        }

    }

    public void setSelectTracksButtonClick(View view) {
        // Opens the dialog only for the track button, only when none is open and only when the
        // selector is supported; the dismiss callback clears trackSelectionPending so the next
        // click can open it again.
        if (view == selectTracksButton
                && !trackSelectionPending
                && TrackSelectionDialog.isSupported(trackSelector)) {
            trackSelectionPending = true;
            TrackSelectionDialog.create(
                    trackSelector,
                    dismissedDialog -> trackSelectionPending = false)
                    .show(getSupportFragmentManager(), null);
        }
    }

}
