/*
 * Gson model for the info object of a movie detail reply: images, credits, genre, plot, ratings,
 * age and release date, mostly as strings. backdrop_path is the only list, and it starts as null
 * and stays null unless the reply has that key. Ten fields have getters. The name, description,
 * cover_big, actors and youtube_trailer keys are parsed but have no getter.
 */
package com.welsano.player.response.vod;

import com.google.gson.annotations.Expose;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VodInfo implements Serializable
{

    /**
     * If the reply holds a plain string here instead of an array, Gson throws while parsing and
     * the whole reply fails, not just this field.
     */
    @Expose
    @SerializedName("backdrop_path")
    private List<String> backdropPath = null;
    @Expose
    @SerializedName("cast")
    private String cast;
    @Expose
    @SerializedName("director")
    private String director;
    @Expose
    @SerializedName("genre")
    private String genre;
    @Expose
    @SerializedName("plot")
    private String plot;
    /**
     * Kept as a string, so a numeric rating such as 7.5 in the JSON arrives as the text "7.5".
     */
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("rating_mpaa")
    private String ratingMpaa;
    /**
     * The JSON key is releasedate with no underscore, unlike the other multi-word keys in this
     * class.
     */
    @Expose
    @SerializedName("releasedate")
    private String releaseDate;
    @Expose
    @SerializedName("movie_image")
    private String movieImage;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("age")
    private String age;
    @Expose
    @SerializedName("cover_big")
    private String coverBig;
    @Expose
    @SerializedName("actors")
    private String actors;
    @Expose
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;

    /**
     *
     * @return
     *     The backdropPath
     */
    public List<String> getBackdropPath() {
        return backdropPath;
    }

    /**
     * 
     * @return
     *     The cast
     */
    public String getCast() {
        return cast;
    }

    /**
     * 
     * @return
     *     The director
     */
    public String getDirector() {
        return director;
    }

    /**
     * 
     * @return
     *     The genre
     */
    public String getGenre() {
        return genre;
    }

    /**
     * 
     * @return
     *     The movieImage
     */
    public String getMovieImage() {
        return movieImage;
    }

    /**
     * 
     * @return
     *     The plot
     */
    public String getPlot() {
        return plot;
    }

    /**
     * 
     * @return
     *     The age rating
     */
    public String getAge() {
        return age;
    }

    /**
     * 
     * @return
     *     The rating
     */
    public String getRating() {
        return rating;
    }

    /**
     * 
     * @return
     *     The ratingMpaa
     */
    public String getRatingMpaa() {
        return ratingMpaa;
    }

    /**
     * 
     * @return
     *     The releaseDate
     */
    public String getReleaseDate() {
        return releaseDate;
    }


}
