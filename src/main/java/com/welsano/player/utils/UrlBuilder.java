/*
 * Assembles server requests from the stored credentials. The Map methods return fresh query maps
 * for player_api.php, each built on the two-entry credential map with an action and an id added.
 * The String methods build complete URLs on RetrofitClient.BASE_URL. AppPrefs.username and
 * password are read at each call, so changed credentials apply to the next request.
 */
package com.welsano.player.utils;

import android.net.Uri;

import com.welsano.player.api.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Query maps for player_api.php and the stream URLs, all on the server that RetrofitClient talks to
 * and with the credentials in AppPrefs.
 */
public class UrlBuilder {

    /** The credentials alone: the account info request. */
    public static Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("username", AppPrefs.username);
        params.put("password", AppPrefs.password);
        return params;
    }

    public static Map<String, String> getAccountInfoUrl() {
        return buildParams();
    }

    /** The credentials and an action such as get_live_streams. */
    public static Map<String, String> buildParams(String action) {
        // buildParams returns a new map each time, so adding the action here never changes another
        // caller's map.
        Map<String, String> params = buildParams();
        params.put("action", action);
        return params;
    }

    public static Map<String, String> getActionUrl(String action) {
        return buildParams(action);
    }

    public static Map<String, String> getVodInfoUrl(String vodId) {
        Map<String, String> params = buildParams("get_vod_info");
        params.put("vod_id", vodId);
        return params;
    }

    /** The current programmes of a live channel. */
    public static Map<String, String> getShortEpgUrl(String streamId) {
        Map<String, String> params = buildParams("get_short_epg");
        params.put("stream_id", streamId);
        return params;
    }

    public static String getSeriesInfoUrl(String seriesId) {
        // Unlike the map methods this yields a full URL, with each query value percent-encoded by
        // appendQueryParameter.
        return Uri.parse(RetrofitClient.BASE_URL + "player_api.php").buildUpon()
                .appendQueryParameter("username", AppPrefs.username)
                .appendQueryParameter("password", AppPrefs.password)
                .appendQueryParameter("action", "get_series_info")
                .appendQueryParameter("series_id", seriesId)
                .build().toString();
    }

    /** A movie ("movie"), episode ("series") or live channel ("live") stream; link is "id.extension". */
    public static String buildUrl(String type, String link) {
        // Each credential is encoded into a single segment, since Uri.encode also escapes "/";
        // e.g. type "movie", link "202.mp4" and username "a b" give BASE_URL +
        // "movie/a%20b/<password>/202.mp4".
        return RetrofitClient.BASE_URL + type + "/" + Uri.encode(AppPrefs.username) + "/" + Uri.encode(AppPrefs.password) + "/" + link;
    }

    /** The recording of a channel from start ("yyyy-MM-dd:HH-mm") for duration minutes. */
    public static String buildTimeshiftUrl(String streamId, String start, String duration) {
        // duration comes before start in the path; start, duration and streamId go in as given,
        // and ".ts" is appended to the id.
        return RetrofitClient.BASE_URL + "timeshift/" + Uri.encode(AppPrefs.username) + "/" + Uri.encode(AppPrefs.password) + "/" + duration + "/" + start + "/" + streamId + ".ts";
    }
}
