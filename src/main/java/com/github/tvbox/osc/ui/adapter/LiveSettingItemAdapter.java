package com.github.tvbox.osc.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;

import java.util.ArrayList;

/**
 * The chosen settings group's items.
 */
public class LiveSettingItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int focusIndex = -1;
    public int selectedIndex = -1;

    public LiveSettingItemAdapter() {
        super(R.layout.item_live_text, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tvName, item);
        // The selected row is marked by its text colour, the focused row by its background.
        helper.setTextColor(R.id.tvName, position == selectedIndex ? Color.YELLOW : Color.WHITE);
        helper.itemView.setBackgroundColor(position == focusIndex ? 0x55FFFFFF : Color.TRANSPARENT);
    }
}
