/*
 * Gson model for one programme guide entry. All ten fields are read as strings, including the
 * timestamps. Four of them have getters: title, description, and the start and stop timestamps.
 */
package com.welsano.player.response.epg;

import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpgListing implements Serializable
{

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("epg_id")
    private String epgId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("lang")
    private String lang;
    /**
     * start and end are separate from the timestamp fields below and have no getters.
     */
    @Expose
    @SerializedName("start")
    private String start;
    @Expose
    @SerializedName("end")
    private String end;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("channel_id")
    private String channelId;
    /**
     * Stored as text, so a caller that needs a number must parse it. Gson also reads a numeric
     * JSON value into a String field, as its literal text.
     */
    @Expose
    @SerializedName("start_timestamp")
    private String startTimestamp;
    @Expose
    @SerializedName("stop_timestamp")
    private String stopTimestamp;

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @return
     *     The startTimestamp
     */
    public String getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * 
     * @return
     *     The stopTimestamp
     */
    public String getStopTimestamp() {
        return stopTimestamp;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }



}
