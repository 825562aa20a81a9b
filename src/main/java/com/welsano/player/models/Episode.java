/*
 * Filled one field at a time through setters; each getter returns null until its setter has run.
 */
package com.welsano.player.models;

/**
 * An episode of a season: its number, its title and its stream link ("id.extension").
 */
public class Episode {

    private String number;
    private String title;
    private String link;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        // Returns the same value as getTitle().
        return title;
    }

    public String getLink() {
        return link;
    }
}
