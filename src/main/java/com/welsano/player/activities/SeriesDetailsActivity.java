/*
 * Shows one series' details and lets the user pick a season, then an episode to play. onCreate
 * binds the views and requests the series for the intent's id. The response fills the header,
 * loads cover and backdrop with Glide, and turns the episodes object into Season and Episode
 * lists. updateSeasons then shows the first season; season clicks swap the shown episodes, and an
 * episode click starts VodActivity.
 */
package com.welsano.player.activities;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import dagger.android.AndroidInjection;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;

import com.amir.tv.apmego.R;
import com.welsano.player.adapter.EpisodeAdapter;
import com.welsano.player.adapter.SeasonAdapter;
import com.welsano.player.models.Episode;
import com.welsano.player.models.Season;
import com.welsano.player.utils.RequestManager;
import com.welsano.player.utils.UrlBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesDetailsActivity extends BaseInjectActivity {

    ImageView mMovieBackground;

    TextView mMovieCast;

    TextView mMovieDirector;

    TextView mMovieGenre;

    ImageView mMovieImage;

    TextView mMovieName;

    TextView mMoviePlot;

    RatingBar mMovieRating;

    TextView mMovieYear;

    /**
     * Set by the response and reused as extras when an episode starts; both are null until then.
     */
    String seriesName;
    String coverUrl;

    ConstraintLayout loadingBar;
    private ArrayList<Season> seasons;
    private List<Episode> episodes;
    private Season selectedSeason;
    /**
     * The episode adapter is built from this very list, so it is cleared and refilled in place and
     * never reassigned.
     */
    private List<Episode> selectedEpisodes = new ArrayList<>();

    ListView episodesListView;

    ListView seasonsListView;

    private SeasonAdapter seasonAdapter;
    private EpisodeAdapter episodeAdapter;

    /**
     * Volley delivers the response on the main thread, so the callback writes to views directly.
     */
    private void loadSeriesInfo(String id) {
        String url = UrlBuilder.getSeriesInfoUrl(id);
        Log.d("link", url);
        Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    // The loading overlay goes once the answer is in; SeriesInfoErrorListener hides it on errors.
                    loadingBar.setVisibility(View.GONE);
                    if (response != null) {
                        try {
                            // getJSONObject throws when info is missing, which skips the whole
                            // header block but not the episode parsing in the separate try below.
                            JSONObject info = response.getJSONObject("info");
                            seriesName = info.optString("name", "");
                            mMovieName.setText(seriesName);
                            mMovieCast.setText(info.optString("cast", ""));
                            mMovieDirector.setText(info.optString("director", ""));
                            mMovieGenre.setText(info.optString("genre", ""));
                            mMoviePlot.setText(info.optString("plot", ""));
                            String releaseDate = info.optString("releaseDate", "");
                            // Keeps the first four characters; anything shorter leaves the year
                            // view unchanged.
                            if (releaseDate.length() >= 4) {
                                mMovieYear.setText(releaseDate.substring(0, 4));
                            }
                            try {
                                // "4.5" gives 4.5 stars; a missing field yields "", whose parse
                                // throws, so the rating falls back to 0.
                                mMovieRating.setRating(Float.parseFloat(info.optString("rating_5based", "")));
                            } catch (Exception e) {
                                mMovieRating.setRating(0);
                            }
                            coverUrl = info.optString("cover", "");
                            RequestOptions options = new RequestOptions().centerCrop();
                            // Inside the lambda this is the activity, which is what Glide.with
                            // receives.
                            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(coverUrl);
                            requestBuilder.apply(options);
                            requestBuilder.into(mMovieImage);

                            // Only the first backdrop is used; a missing or empty array leaves the
                            // background untouched.
                            JSONArray backdrops = info.optJSONArray("backdrop_path");
                            if (backdrops != null && backdrops.length() > 0) {
                                String back = backdrops.getString(0);
                                requestBuilder = Glide.with(this).load(back);
                                requestBuilder.apply(options);
                                requestBuilder.into(mMovieBackground);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Each key of the episodes object becomes one season, in the order keys()
                        // yields them; key "2" gives id "2" and name "Season 2".
                        try {
                            seasons = new ArrayList<>();
                            JSONObject episodeBlock = response.getJSONObject("episodes");
                            Iterator<String> keys = episodeBlock.keys();

                            while(keys.hasNext()){
                                String key = keys.next();
                                episodes = new ArrayList<>();
                                JSONArray seasonEpisodes = episodeBlock.getJSONArray(key);
                                Season season = new Season();
                                season.setId(key);
                                season.setName("Season "+key);
                                // Numbers come from array position, not the data: a title "Pilot"
                                // at index 0 becomes "Pilot 1" with number "1". A missing field or
                                // non-object entry throws and ends all parsing in the catch below,
                                // skipping updateSeasons.
                                for (int i = 0; i < seasonEpisodes.length(); i++) {
                                    JSONObject episodeObject = seasonEpisodes.optJSONObject(i);
                                    Episode episode = new Episode();
                                    episode.setNumber(Integer.toString(i+1));
                                    episode.setTitle(episodeObject.getString("title")+" "+Integer.toString(i+1));
                                    // Episode id plus file extension, e.g. "812" and "mkv" give
                                    // "812.mkv".
                                    episode.setLink(episodeObject.getString("id")+"."+episodeObject.getString("container_extension"));
                                    episodes.add(episode);
                                }
                                season.setEpisodes(episodes);
                                seasons.add(season);
                            }

                            // An empty episodes object leaves seasons empty, so get(0) in
                            // updateSeasons throws and the catch below logs it.
                            updateSeasons();
                        } catch (Exception e){
                            Log.e("App", "Failure", e);
                        }
                    }
                },
                new SeriesInfoErrorListener(this));
        // Each attempt waits up to 30000 ms with one retry; Volley grows the timeout by the
        // multiplier, so the retry gets 30000 + 30000 × 1.0 = 60000 ms.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));

        RequestManager.getInstance(this).addToRequestQueue(jsonObjectRequest);

    }

    private void loadFromIntent(){
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("id")) {
            loadSeriesInfo(extras.getString("id"));
        }
    }

    /**
     * The adapter is built once from the list passed on the first call; later calls ignore their
     * argument and only notify, so callers must change that same list. Focus then moves to the
     * first episode row.
     */
    public void showEpisodes(List<Episode> episodes) {
        if (episodeAdapter == null) {
            episodeAdapter = new EpisodeAdapter(getApplicationContext(), episodes);
            episodesListView.setAdapter(episodeAdapter);
        } else {
            episodeAdapter.notifyDataSetChanged();
        }
        episodesListView.clearFocus();
        episodesListView.requestFocus();
        episodesListView.requestFocusFromTouch();
        episodesListView.setSelection(0);
    }

    /**
     * Needs at least one season in seasons; it always resets the selection to the first season.
     */
    public void updateSeasons() {
        if (seasonAdapter != null) {
            seasonAdapter.notifyDataSetChanged();
        } else{
            seasonAdapter = new SeasonAdapter(this, seasons);
            seasonsListView.setAdapter(seasonAdapter);
        }
        selectedSeason = seasons.get(0);
        selectedEpisodes.clear();
        selectedEpisodes.addAll(selectedSeason.getEpisodes());
        showEpisodes(selectedEpisodes);
    }

    /**
     * The layout must be set before ButterKnife.bind looks views up, and loading starts after
     * binding because the response writes to the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_details);

        AndroidInjection.inject(this);

        ButterKnife.bind(this);

        loadFromIntent();
    }

    /**
     * Any exception is swallowed, so a failed lookup starts nothing. The name extra joins series
     * and episode title with three spaces, e.g. "Show   Pilot 1".
     */
    public void onEpisodeItemClick(AdapterView<?> parent, int position){
        try {
            Episode episode = ((Episode)episodeAdapter.getItem(position));
            Intent intent = new Intent(this, VodActivity.class);
            intent.putExtra("name", seriesName + "   " + episode.getTitle());
            intent.putExtra("movie", "series");
            intent.putExtra("image", coverUrl);
            intent.putExtra("link", episode.getLink());
            startActivity(intent);
        } catch (Exception e){

        }
    }

    /**
     * position maps straight into seasons, the list the season adapter was built from; any
     * exception is swallowed and leaves the current episodes shown.
     */
    public void onSeasonItemClick(AdapterView<?> parent, int position){
        try {
            selectedSeason = seasons.get(position);
            selectedEpisodes.clear();
            selectedEpisodes.addAll(selectedSeason.getEpisodes());
            showEpisodes(selectedEpisodes);
        } catch (Exception e){

        }
    }
}
