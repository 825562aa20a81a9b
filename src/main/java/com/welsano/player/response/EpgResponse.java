package com.welsano.player.response;

import com.welsano.player.response.epg.EpgListing;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so EpgListing must stay Serializable for the list to serialize.
 */
public class EpgResponse implements Serializable
{

    @c.c.c.a.a_2
    @c.c.c.a.c_2("epg_listings")
    private List<EpgListing> epgListings;

    public EpgResponse(){
        // Starts as null, not an empty list, so callers of getEpgListings must check for null.
        epgListings = null;

    }
    /**
     * 
     * @return
     *     The epgListings
     */
    public List<EpgListing> getEpgListings() {
        return epgListings;
    }



}
