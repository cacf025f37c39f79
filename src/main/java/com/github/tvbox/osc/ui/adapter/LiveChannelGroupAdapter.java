/*
 * Shows each live channel group's name as a text row, starting from an empty list. How a row looks
 * depends on two indices set from outside: convert gives yellow text to the row at selectedIndex
 * and a translucent white background to the row at focusedIndex. Changing either field does not
 * redraw anything, so the rows involved must be rebound afterwards.
 */
package com.github.tvbox.osc.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.LiveChannelGroup;

import java.util.ArrayList;

/**
 * The live channel groups.
 */
public class LiveChannelGroupAdapter extends BaseQuickAdapter<LiveChannelGroup, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is highlighted until a caller sets these.
     */
    public int focusedIndex = -1;
    public int selectedIndex = -1;

    public LiveChannelGroupAdapter() {
        super(R.layout.item_live_text, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChannelGroup item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tvName, item.groupName);
        // The selected row is marked by its text colour, the focused row by its background.
        helper.setTextColor(R.id.tvName, position == selectedIndex ? Color.YELLOW : Color.WHITE);
        helper.itemView.setBackgroundColor(position == focusedIndex ? 0x55FFFFFF : Color.TRANSPARENT);
    }
}
