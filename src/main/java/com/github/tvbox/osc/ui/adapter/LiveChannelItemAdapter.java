/*
 * Shows the channels of one group, one name per row, starting from an empty list. convert compares
 * each row's adapter position with selectedIndex (yellow text) and focusedIndex (translucent
 * background). Setting either field redraws nothing, so the caller must notify the changed rows.
 */
package com.github.tvbox.osc.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.LiveChannelItem;

import java.util.ArrayList;

/**
 * The chosen group's channels.
 */
public class LiveChannelItemAdapter extends BaseQuickAdapter<LiveChannelItem, BaseViewHolder> {

    /**
     * Both start at -1, which matches no position, so at first every row has white text and no
     * background.
     */
    public int focusedIndex = -1;
    public int selectedIndex = -1;

    public LiveChannelItemAdapter() {
        super(R.layout.item_live_text, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveChannelItem item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tvName, item.channelName);
        // The selected row is marked by its text colour, the focused row by its background.
        helper.setTextColor(R.id.tvName, position == selectedIndex ? Color.YELLOW : Color.WHITE);
        helper.itemView.setBackgroundColor(position == focusedIndex ? 0x55FFFFFF : Color.TRANSPARENT);
    }
}
