/*
 * Maps the snake_case keys of a server reply onto fields through @SerializedName; id and favorite
 * have no @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation leaves them at 0 and
 * false. Nothing has a setter, including favorite, so a changed favourite means a new Movie.
 * getTitle() and getImageUrl() are aliases of name and streamIcon.
 */
package com.welsano.player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A movie: a row of vod_table and an element of the get_vod_streams reply.
 */
public class Movie {

    private int id;
    /**
     * Boxed, so null when the reply has no such key.
     */
    @Expose
    @SerializedName("num")
    private Integer num;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("stream_type")
    private String streamType;
    @Expose
    @SerializedName("stream_id")
    private Integer streamId;
    @Expose
    @SerializedName("stream_icon")
    private String streamIcon;
    /**
     * Both ratings are kept as text, so sorting or arithmetic needs a parse, and
     * Double.parseDouble throws on null or on text that isn't a number.
     */
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("rating_5based")
    private String rating5based;
    @Expose
    @SerializedName("added")
    private String added;
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    /**
     * Copied from the reply exactly as given; nothing here checks or normalises it.
     */
    @Expose
    @SerializedName("container_extension")
    private String containerExtension;
    @Expose
    @SerializedName("custom_sid")
    private String customSid;
    @Expose
    @SerializedName("direct_source")
    private String directSource;
    /**
     * Set only through the constructor; the server does not send it.
     */
    private boolean favorite;

    /**
     * Takes all 14 fields in declaration order; swapping two of the many adjacent Strings would
     * still compile.
     */
    public Movie(int id, Integer num, String name, String streamType, Integer streamId, String streamIcon, String rating, String rating5based, String added, String categoryId, String containerExtension, String customSid, String directSource, boolean favorite) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.rating = rating;
        this.rating5based = rating5based;
        this.added = added;
        this.categoryId = categoryId;
        this.containerExtension = containerExtension;
        this.customSid = customSid;
        this.directSource = directSource;
        this.favorite = favorite;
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

    public String getStreamType() {
        return streamType;
    }

    public Integer getStreamId() {
        return streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getRating() {
        return rating;
    }

    public String getRating5based() {
        return rating5based;
    }

    public String getAdded() {
        return added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getCustomSid() {
        return customSid;
    }

    public String getDirectSource() {
        return directSource;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getTitle() {
        return name;
    }

    public String getImageUrl() {
        return streamIcon;
    }
}
