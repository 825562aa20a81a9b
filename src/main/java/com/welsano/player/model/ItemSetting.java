/*
 * Has no setters, so changing a choice means building a new ItemSetting. Several getters are
 * aliases: getStreamId and getItemId both return entityId, getType returns origin, getPosition
 * returns itemOrder, and getLocked matches isLocked.
 */
package com.welsano.player.model;

/**
 * A user's favourite, lock and order choice for one channel (origin 1) or live category (origin 2):
 * a row of item_settings_table, kept across catalog downloads. entityId holds the stream or category id.
 */
public class ItemSetting {

    private int id;
    /**
     * Kept as text, whereas LiveChannel.getStreamId() returns an Integer, so matching a setting to
     * a channel means turning one side into the other's form.
     */
    private String entityId;
    private int itemOrder;
    private boolean isFavorite;
    private boolean isLocked;
    private int origin;

    public ItemSetting(int id, String entityId, int itemOrder, boolean isFavorite, boolean isLocked, int origin) {
        this.id = id;
        this.entityId = entityId;
        this.itemOrder = itemOrder;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.origin = origin;
    }

    public int getId() {
        return id;
    }

    public String getEntityId() {
        return entityId;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public int getOrigin() {
        return origin;
    }

    public String getStreamId() {
        return entityId;
    }

    public String getItemId() {
        return entityId;
    }

    public int getType() {
        return origin;
    }

    public int getPosition() {
        return itemOrder;
    }

    public boolean getLocked() {
        return isLocked;
    }
}
