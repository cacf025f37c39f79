package com.github.tvbox.osc.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One watch-history row: the video's site and id, its title and its details as JSON.
 */
@Entity(tableName = "vodRecord")
public class VodRecord implements Serializable {
    /**
     * Room assigns a new id on insert when this is 0; being private, it is read and set through
     * getId and setId.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    public String vodId;
    public String vodTitle;
    public long updateTime;
    public String sourceKey;
    public int i99;
    public String dataJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
