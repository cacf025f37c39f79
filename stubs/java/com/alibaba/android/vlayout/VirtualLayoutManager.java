package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain stand-in for vlayout's VirtualLayoutManager (not served): a linear layout manager that
 * keeps the RecyclerView it lays out.
 */
public class VirtualLayoutManager extends LinearLayoutManager {

    public RecyclerView recyclerView;

    public VirtualLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
    }
}
