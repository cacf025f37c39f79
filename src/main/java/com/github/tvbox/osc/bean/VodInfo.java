package com.github.tvbox.osc.bean;

import java.io.Serializable;

/**
 * A video's details as the history keeps them (stored as JSON in VodRecord.dataJson).
 */
public class VodInfo implements Serializable {
    public String id;
    public String name;
    public String sourceKey;
}
