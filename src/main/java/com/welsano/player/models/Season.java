/*
 * Filled through setters, and each getter returns null until its setter has run.
 */
package com.welsano.player.models;

import java.util.List;

/**
 * A season of a series, from the "episodes" object of the series info: its key is the number.
 */
public class Season {

    private String id;
    private String name;
    private List<Episode> episodes;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEpisodes(List<Episode> episodes) {
        // Keeps the list it is given rather than a copy, so later changes to that list show here.
        this.episodes = episodes;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        // Returns id, the key the season was stored under.
        return id;
    }
}
