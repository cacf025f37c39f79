/*
 * Sets up the favourites screen's grid, five columns wide. Key events at the grid's border are
 * handed to a MultiHandler made with this activity and kind 8.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import unnamed.MultiHandler;

/**
 * Favourites: the collected videos as a grid.
 */
public class CollectActivity extends BaseActivity {

    public TvRecyclerView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        gridView = findViewById(R.id.gridView);
        gridView.setLayoutManager(new GridLayoutManager(this, 5));
        // Key presses that would leave the grid's edge go to the handler instead.
        gridView.setOnInBorderKeyEventListener(new MultiHandler(this, 8));
    }
}
