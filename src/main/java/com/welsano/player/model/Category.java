/*
 * Mixes fields filled from the server reply with local ones. Only categoryId, categoryName and
 * parentId carry @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation leaves id,
 * locked and orderId at their defaults. Only locked and orderId can change after construction.
 */
package com.welsano.player.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A live category: a row of liveCat_table and an element of the get_live_categories reply.
 */
public class Category {

    private int id;
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("parent_id")
    private Integer parentId;
    private boolean locked;
    private int orderId;

    public Category(int id, String categoryId, String categoryName, Integer parentId, boolean locked, int orderId) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.locked = locked;
        this.orderId = orderId;
    }

    public Category(String categoryId, String categoryName, Integer parentId, boolean locked, int orderId) {
        // Sets id to 0; use the six-argument form when the row id is known.
        this(0, categoryId, categoryName, parentId, locked, orderId);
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

    public boolean isLocked() {
        return locked;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPosition(int position) {
        // Writes orderId, so getOrderId() returns the value set here.
        this.orderId = position;
    }

    public String getName() {
        // Returns the same value as getCategoryName().
        return categoryName;
    }
}
