/*
 * Gson model for a movie detail reply, pairing the info object with the movie_data stream record.
 */
package com.welsano.player.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.welsano.player.response.vod.VodInfo;
import com.welsano.player.response.vod.VodStream;

import java.io.Serializable;

public class VodDetailResponse implements Serializable
{

    @Expose
    @SerializedName("info")
    private VodInfo info;
    /**
     * Each field stays null when its key is missing from the reply, so both getters can return
     * null.
     */
    @Expose
    @SerializedName("movie_data")
    private VodStream movieData;

    /**
     * 
     * @return
     *     The info
     */
    public VodInfo getInfo() {
        return this.info;
    }
 public VodStream getMovieData() {
        return this.movieData;
    }
}
