package com.welsano.player.response.vod;

import c.c.c.a.c_2;

import java.io.Serializable;

/**
 * Class representing the movie data of a vod json response
 */
public class VodStream implements Serializable
{

    @c.c.c.a.a_2
    @c_2("container_extension")
    private String containerExtension;
    @c.c.c.a.a_2
    @c_2("name")
    private String name;
    /**
     * Boxed Integer, so it can be null; calling toString or unboxing a missing id throws
     * NullPointerException.
     */
    @c.c.c.a.a_2
    @c_2("stream_id")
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
