package com.welsano.player.response.vod;

import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Class representing the movie data of a vod json response
 */
public class VodStream implements Serializable
{

    @Expose
    @SerializedName("container_extension")
    private String containerExtension;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Boxed Integer, so it can be null; calling toString or unboxing a missing id throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("stream_id")
    private Integer streamId;

    /**
     * 
     * @return
     *     The containerExtension
     */
    public String getContainerExtension() {
        return containerExtension;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }


    public Integer getStreamId() {
        return streamId;
    }



}
