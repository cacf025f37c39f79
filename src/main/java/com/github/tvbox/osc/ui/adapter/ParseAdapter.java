package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ParseBean;

import java.util.ArrayList;

/**
 * The controller's parse list: one parser name a row (tvParse); its colour marks the one in use.
 */
public class ParseAdapter extends BaseQuickAdapter<ParseBean, BaseViewHolder> {

    /**
     * Starts with an empty list of its own; rows come only from later data calls.
     */
    public ParseAdapter() {
        super(R.layout.item_play_parse, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, ParseBean item) {
        // Only the name is bound here; nothing in this method sets the colour.
        holder.setText(R.id.tvParse, item.getName());
    }
}
