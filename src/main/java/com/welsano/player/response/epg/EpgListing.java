package com.welsano.player.response.epg;

import c.c.c.a.c_2;

import java.io.Serializable;

/**
 * Every field, including the timestamps, is a String, so callers parse start and stop values
 * themselves.
 */
public class EpgListing implements Serializable
{

    @c.c.c.a.a_2
    @c_2("id")
    private String id;
    @c.c.c.a.a_2
    @c_2("epg_id")
    private String epgId;
    @c.c.c.a.a_2
    @c_2("title")
    private String title;
    @c.c.c.a.a_2
    @c_2("lang")
    private String lang;
    @c.c.c.a.a_2
    @c_2("start")
    private String start;
    @c.c.c.a.a_2
    @c_2("end")
    private String end;
    @c.c.c.a.a_2
    @c_2("description")
    private String description;
    @c.c.c.a.a_2
    @c_2("channel_id")
    private String channelId;
    /**
     * Kept as text despite the name, and null when unset; compare only after parsing.
     */
    @c.c.c.a.a_2
    @c_2("start_timestamp")
    private String startTimestamp;
    @c.c.c.a.a_2
    @c_2("stop_timestamp")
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
