/*
 * Gson model for a reply that holds an epg_listings array, exposed as a list of EpgListing through
 * its getter.
 */
package com.welsano.player.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.welsano.player.response.epg.EpgListing;

import java.io.Serializable;
import java.util.List;

public class EpgResponse implements Serializable
{

    @Expose
    @SerializedName("epg_listings")
    private List<EpgListing> epgListings;

    public EpgResponse(){
        // Gson keeps the value set here when the reply has no epg_listings key, so the getter can
        // return null.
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
