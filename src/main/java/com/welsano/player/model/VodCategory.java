/*
 * Mirrors SeriesCategory in shape. Only the @Expose fields come from the reply, id stays local,
 * and with no setters nothing changes after construction.
 */
package com.welsano.player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A movie category: a row of vodCat_table and an element of the get_vod_categories reply.
 */
public class VodCategory {

    private int id;
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    /**
     * Boxed, so null when the reply has no parent_id.
     */
    @Expose
    @SerializedName("parent_id")
    private Integer parentId;

    public VodCategory(int id, String categoryId, String categoryName, Integer parentId) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
    }

    public int getId() {
        return id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Integer getParentId() {
        return parentId;
    }
}
