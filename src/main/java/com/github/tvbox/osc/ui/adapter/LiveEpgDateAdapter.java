/*
 * Shows one row of date text per guide date. Unlike its sibling adapters, it has setSelectedIndex,
 * which moves the yellow selection and rebinds only the two rows involved. focusedIndex is still a
 * plain field that the caller must refresh by hand.
 */
package com.github.tvbox.osc.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.LiveEpgDate;

import java.util.ArrayList;

/**
 * The EPG dates.
 */
public class LiveEpgDateAdapter extends BaseQuickAdapter<LiveEpgDate, BaseViewHolder> {

    public int focusedIndex = -1;
    public int selectedIndex = -1;

    public LiveEpgDateAdapter() {
        super(R.layout.item_live_text, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveEpgDate item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tvName, item.getDatePresentation());
        // The selected row is marked by its text colour, the focused row by its background.
        helper.setTextColor(R.id.tvName, position == selectedIndex ? Color.YELLOW : Color.WHITE);
        helper.itemView.setBackgroundColor(position == focusedIndex ? 0x55FFFFFF : Color.TRANSPARENT);
    }

    /**
     * Going from 2 to 5 rebinds rows 2 and 5. Going from -1 to 0 rebinds only row 0, because -1
     * names no row. Setting the same index returns before any notify.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (selectedIndex == this.selectedIndex) return;
        int preSelectedIndex = this.selectedIndex;
        this.selectedIndex = selectedIndex;
        if (preSelectedIndex != -1) notifyItemChanged(preSelectedIndex);
        if (selectedIndex != -1) notifyItemChanged(selectedIndex);
    }
}
