package com.github.tvbox.osc.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A storage drive: its name, its type (a DriveType ordinal) and its settings as JSON.
 */
@Entity(tableName = "storageDrive")
public class StorageDrive implements Serializable {
    /**
     * Room assigns a new id on insert when this is 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public int type;
    public String configJson;
}
