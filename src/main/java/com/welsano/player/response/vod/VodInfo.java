package com.welsano.player.response.vod;

import c.c.c.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * All metadata is held as text, so rating, age and release date must be parsed by callers before
 * any numeric or date use.
 */
public class VodInfo implements Serializable
{

    /**
     * Starts null rather than empty, so callers must check for null before reading backdrops.
     */
    @c.c.c.a.a_2
    @c_2("backdrop_path")
    private List<String> backdropPath = null;
    @c.c.c.a.a_2
    @c_2("cast")
    private String cast;
    @c.c.c.a.a_2
    @c_2("director")
    private String director;
    @c.c.c.a.a_2
    @c_2("genre")
    private String genre;
    @c.c.c.a.a_2
    @c_2("plot")
    private String plot;
    @c.c.c.a.a_2
    @c_2("rating")
    private String rating;
    @c.c.c.a.a_2
    @c_2("rating_mpaa")
    private String ratingMpaa;
    /**
     * This key is written releasedate with no underscore, unlike the other keys; keep it exactly
     * as is.
     */
    @c.c.c.a.a_2
    @c_2("releasedate")
    private String releaseDate;
    @c.c.c.a.a_2
    @c_2("movie_image")
    private String movieImage;
    @c.c.c.a.a_2
    @c_2("name")
    private String name;
    @c.c.c.a.a_2
    @c_2("description")
    private String description;
    @c.c.c.a.a_2
    @c_2("age")
    private String age;
    @c.c.c.a.a_2
    @c_2("cover_big")
    private String coverBig;
    @c.c.c.a.a_2
    @c_2("actors")
    private String actors;
    @c.c.c.a.a_2
    @c_2("youtube_trailer")
    private String youtubeTrailer;

    /**
     *
     * @return
     *     The backdropPath
     */
    public List<String> getBackdropPath() {
        // Returns the stored list itself, so changes made by the caller change this object.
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
