/*
 * Maps a series entry of the server reply onto fields through @SerializedName. Unlike LiveChannel
 * and Movie it has no favourite or lock flags and no setters, so it does not change after it is
 * built; getPoster() is an alias of cover.
 */
package com.welsano.player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A series: a row of series_table and an element of the get_series reply.
 */
public class SeriesItem {

    private int id;
    /**
     * Boxed, so null when the key is missing.
     */
    @Expose
    @SerializedName("num")
    private Integer num;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("series_id")
    private Integer seriesId;
    @Expose
    @SerializedName("cover")
    private String cover;
    @Expose
    @SerializedName("plot")
    private String plot;
    @Expose
    @SerializedName("cast")
    private String cast;
    @Expose
    @SerializedName("director")
    private String director;
    @Expose
    @SerializedName("genre")
    private String genre;
    /**
     * Matched literally as "releaseDate", unlike the snake_case keys around it, so only that exact
     * key fills it.
     */
    @Expose
    @SerializedName("releaseDate")
    private String releaseDate;
    @Expose
    @SerializedName("last_modified")
    private String lastModified;
    @Expose
    @SerializedName("rating")
    private String rating;
    /**
     * The only rating parsed as a number: Gson reads a JSON number, or a string holding one, into
     * a Double, and any other text makes the whole parse fail; a missing key leaves null.
     */
    @Expose
    @SerializedName("rating_5based")
    private Double rating5based;
    @Expose
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;
    @Expose
    @SerializedName("episode_run_time")
    private String episodeRunTime;
    @Expose
    @SerializedName("category_id")
    private String categoryId;

    /**
     * Takes all 16 fields in declaration order; two adjacent Strings swapped by mistake would
     * still compile.
     */
    public SeriesItem(int id, Integer num, String name, Integer seriesId, String cover, String plot, String cast, String director, String genre, String releaseDate, String lastModified, String rating, Double rating5based, String youtubeTrailer, String episodeRunTime, String categoryId) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.seriesId = seriesId;
        this.cover = cover;
        this.plot = plot;
        this.cast = cast;
        this.director = director;
        this.genre = genre;
        this.releaseDate = releaseDate;
        this.lastModified = lastModified;
        this.rating = rating;
        this.rating5based = rating5based;
        this.youtubeTrailer = youtubeTrailer;
        this.episodeRunTime = episodeRunTime;
        this.categoryId = categoryId;
    }

    public int getId() {
        return id;
    }

    public Integer getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public String getCover() {
        return cover;
    }

    public String getPlot() {
        return plot;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getRating() {
        return rating;
    }

    public Double getRating5based() {
        return rating5based;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public String getEpisodeRunTime() {
        return episodeRunTime;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getPoster() {
        return cover;
    }
}
