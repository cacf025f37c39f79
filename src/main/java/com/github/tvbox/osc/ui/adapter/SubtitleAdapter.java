package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Subtitle;

import java.util.ArrayList;

/**
 * The subtitle search results, one name a row, paged in by load-more.
 */
public class SubtitleAdapter extends BaseQuickAdapter<Subtitle, BaseViewHolder> {

    /**
     * Starts empty and uses the same text row layout as the live lists.
     */
    public SubtitleAdapter() {
        super(R.layout.item_live_text, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, Subtitle item) {
        // Each row shows the subtitle's name only.
        holder.setText(R.id.tvName, item.getName());
    }
}
