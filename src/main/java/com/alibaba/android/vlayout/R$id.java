/*
 * Holds two view ID resource constants; the class cannot be instantiated.
 */
package com.alibaba.android.vlayout;

public final class R$id {
    public static int item_touch_helper_previous_elevation = 0x7f090144;
    public static int tag_layout_helper_bg = 0x7f0902e0;

    private R$id() {
    }
}
