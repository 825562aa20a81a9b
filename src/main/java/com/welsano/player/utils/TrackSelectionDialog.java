/*
 * Builds a scrolling dialog with one titled TrackSelectionView for each video, audio or text
 * renderer that has more than one track to choose from, each view set up from the selector's
 * current parameters. create sets the selector and the dismiss listener before the fragment is
 * shown. onCreateDialog records which renderer each view belongs to, and OK passes those parallel
 * lists to apply, which writes the disabled flags and overrides back into the selector.
 * isSupported uses the same renderer test, so it is true exactly when the dialog would show at
 * least one list.
 */
package com.welsano.player.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.amir.tv.apmego.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the video, audio and text tracks of the current stream. One list per renderer
 * that has a choice; OK applies the choices to the track selector.
 */
public class TrackSelectionDialog extends DialogFragment {

    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * True when a video, audio or text renderer of the current tracks offers more than one track.
     */
    public static boolean isSupported(DefaultTrackSelector trackSelector) {
        // Null until the selector has mapped tracks, e.g. before a stream is prepared; then there
        // is nothing to choose.
        MappedTrackInfo trackInfo = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (trackInfo == null) {
            return false;
        }
        for (int renderer = 0; renderer < trackInfo.getRendererCount(); renderer++) {
            if (hasChoice(trackInfo, renderer)) {
                return true;
            }
        }
        return false;
    }

    public static TrackSelectionDialog create(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    /**
     * A renderer counts only if titleOf knows its type and it has two tracks or more: two groups
     * of one track each count, as does one group of three tracks; one group of one track does not.
     */
    private static boolean hasChoice(MappedTrackInfo trackInfo, int renderer) {
        if (titleOf(trackInfo.getRendererType(renderer)) == 0) {
            return false;
        }
        TrackGroupArray groups = trackInfo.getTrackGroups(renderer);
        return groups.length > 1 || (groups.length == 1 && groups.get(0).length > 1);
    }

    /**
     * 0 means no title, and it also marks the track types the dialog doesn't offer.
     */
    private static int titleOf(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_VIDEO:
                return R.string.exo_track_selection_title_video;
            case C.TRACK_TYPE_AUDIO:
                return R.string.exo_track_selection_title_audio;
            case C.TRACK_TYPE_TEXT:
                return R.string.exo_track_selection_title_text;
            default:
                return 0;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A dialog restored by the fragment manager has no selector and shows no lists.
        MappedTrackInfo trackInfo = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        LinearLayout lists = new LinearLayout(requireContext());
        lists.setOrientation(LinearLayout.VERTICAL);
        List<Integer> renderers = new ArrayList<>();
        List<TrackSelectionView> views = new ArrayList<>();
        for (int renderer = 0; trackInfo != null && renderer < trackInfo.getRendererCount(); renderer++) {
            if (!hasChoice(trackInfo, renderer)) {
                continue;
            }
            TextView title = new TextView(requireContext());
            title.setText(titleOf(trackInfo.getRendererType(renderer)));
            lists.addView(title);
            TrackSelectionView view = new TrackSelectionView(requireContext());
            // The current override for this renderer and group array, if there is one, preselects
            // the view; the parameters hold at most one per pair.
            DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
            TrackGroupArray groups = trackInfo.getTrackGroups(renderer);
            List<DefaultTrackSelector.SelectionOverride> overrides = new ArrayList<>();
            if (parameters.hasSelectionOverride(renderer, groups)) {
                overrides.add(parameters.getSelectionOverride(renderer, groups));
            }
            view.init(trackInfo, renderer, parameters.getRendererDisabled(renderer), overrides, null, null);
            lists.addView(view);
            // renderers and views grow together, so entry i of one list names the renderer of view
            // i in the other.
            renderers.add(renderer);
            views.add(view);
        }
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(lists);
        // Captured so that OK keys the overrides to the same groups that were shown, even if the
        // selector's track info changes while the dialog is open.
        final MappedTrackInfo shownInfo = trackInfo;
        // Cancel has no listener and only closes the dialog, leaving the parameters untouched.
        return new AlertDialog.Builder(requireContext())
                .setView(scrollView)
                .setPositiveButton(R.string.ok, (dialog, which) -> apply(shownInfo, renderers, views))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void apply(MappedTrackInfo trackInfo, List<Integer> renderers, List<TrackSelectionView> views) {
        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
        for (int i = 0; i < renderers.size(); i++) {
            int renderer = renderers.get(i);
            TrackSelectionView view = views.get(i);
            // Clearing first removes this renderer's overrides, so a renderer with no pick in its
            // view falls back to default selection.
            builder.clearSelectionOverrides(renderer).setRendererDisabled(renderer, view.getIsDisabled());
            List<DefaultTrackSelector.SelectionOverride> overrides = view.getOverrides();
            // Only the first override is kept, matching the one override per renderer and group
            // array that the parameters store.
            if (!overrides.isEmpty()) {
                builder.setSelectionOverride(renderer, trackInfo.getTrackGroups(renderer), overrides.get(0));
            }
        }
        // Passing the builder applies the changes of all renderers at once.
        trackSelector.setParameters(builder);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The fragment's own dismissal runs before the caller is told.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
