package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BRVAH 2.x's MultiItemEntity (2.x is not served): an item that tells the adapter its type.
 */
public interface MultiItemEntity {
    int getItemType();
}
