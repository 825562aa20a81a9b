/*
 * Maps the snake_case keys of a server reply onto fields through @SerializedName. Only the @Expose
 * fields are parsed when Gson is built with excludeFieldsWithoutExposeAnnotation; id, favorite and
 * locked are local and keep their defaults then. Only favorite and locked have setters, so every
 * server value is fixed once the object exists.
 */
package com.welsano.player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A live channel: a row of live_table and an element of the get_live_streams reply.
 */
public class LiveChannel {

    private int id;
    /**
     * Numeric keys use boxed Integer, so a key missing from the reply leaves null instead of 0,
     * and callers that unbox must check for it.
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
    @Expose
    @SerializedName("epg_channel_id")
    private String epgChannelId;
    @Expose
    @SerializedName("added")
    private String added;
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("custom_sid")
    private String customSid;
    @Expose
    @SerializedName("tv_archive")
    private Integer tvArchive;
    @Expose
    @SerializedName("direct_source")
    private String directSource;
    @Expose
    @SerializedName("tv_archive_duration")
    private Integer tvArchiveDuration;
    /**
     * User flags that the server never sends; the setters below are the only way to change them.
     */
    private boolean favorite;
    private boolean locked;

    /**
     * Takes every field in declaration order; with 15 arguments, several of them adjacent Strings,
     * a swapped pair still compiles.
     */
    public LiveChannel(int id, Integer num, String name, String streamType, Integer streamId, String streamIcon, String epgChannelId, String added, String categoryId, String customSid, Integer tvArchive, String directSource, Integer tvArchiveDuration, boolean favorite, boolean locked) {
        this.id = id;
        this.num = num;
        this.name = name;
        this.streamType = streamType;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.epgChannelId = epgChannelId;
        this.added = added;
        this.categoryId = categoryId;
        this.customSid = customSid;
        this.tvArchive = tvArchive;
        this.directSource = directSource;
        this.tvArchiveDuration = tvArchiveDuration;
        this.favorite = favorite;
        this.locked = locked;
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

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public String getAdded() {
        return added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCustomSid() {
        return customSid;
    }

    public Integer getTvArchive() {
        return tvArchive;
    }

    public String getDirectSource() {
        return directSource;
    }

    public Integer getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * getImage() and getImageUrl() both return streamIcon.
     */
    public String getImage() {
        return streamIcon;
    }

    public String getImageUrl() {
        return streamIcon;
    }
}
