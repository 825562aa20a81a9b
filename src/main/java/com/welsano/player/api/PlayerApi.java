/*
 * Declares the server calls the player makes. Every method sends a GET to the same script,
 * player_api.php, and the methods differ only in the type the JSON reply is parsed into. The query
 * map is the whole request, so the caller's keys and values choose what the server returns. The
 * list endpoints return RxJava Observables, which need a Retrofit with an RxJava2 call adapter,
 * such as the one RetrofitClient builds.
 */
package com.welsano.player.api;

import com.welsano.player.model.Category;
import com.welsano.player.model.VodCategory;
import com.welsano.player.model.LiveChannel;
import com.welsano.player.model.Movie;
import com.welsano.player.model.SeriesCategory;
import com.welsano.player.model.SeriesItem;
import com.welsano.player.response.EpgResponse;
import com.welsano.player.response.LoginResponse;
import com.welsano.player.response.VodDetailResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PlayerApi {
    /**
     * An empty map sends the bare path, and a null key or value in the map makes Retrofit throw
     * when it builds the request.
     */
    @GET("player_api.php")
    Observable<List<SeriesItem>> getSeries(@QueryMap Map<String, String> params);
    @GET("player_api.php")
    Observable<List<SeriesCategory>> getSeriesCategories(@QueryMap Map<String, String> params);
    /**
     * This method, getShortEpg and getVodInfo return a Retrofit Call, so nothing is sent until the
     * caller executes or enqueues it.
     */
    @GET("player_api.php")
    Call<LoginResponse> getAccountInfo(@QueryMap Map<String, String> params);
    @GET("player_api.php")
    Observable<List<LiveChannel>> getLiveStreams(@QueryMap Map<String, String> params);
    @GET("player_api.php")
    Observable<List<Movie>> getVodStreams(@QueryMap Map<String, String> params);
    @GET("player_api.php")
    Observable<List<Category>> getLiveCategories(@QueryMap Map<String, String> params);
    @GET("player_api.php")
    Observable<List<VodCategory>> getVodCategories(@QueryMap Map<String,String> params);
    @GET("player_api.php")
    Call<EpgResponse> getShortEpg(@QueryMap Map<String,String> params);
    @GET("player_api.php")
    Call<VodDetailResponse> getVodInfo(@QueryMap Map<String,String> params);
}
