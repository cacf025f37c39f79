package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;

import java.util.ArrayList;

import unnamed.MultiHandler;
import unnamed.SiteRequestHelper;

/**
 * A folder's grid of videos, filled page by page: page is the next page to fetch (from 1),
 * pageCount the count the source gave (0 when unknown).
 */
public class GridActivity extends BaseActivity {

    public int page = 1;
    public int pageCount;
    public boolean hasData;
    public BaseQuickAdapter<Movie.Video, BaseViewHolder> gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 5));
        gridAdapter = new BaseQuickAdapter<Movie.Video, BaseViewHolder>(R.layout.item_live_text, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Movie.Video item) {
                ((android.widget.TextView) helper.itemView).setText(item.name);
            }
        };
        list.setAdapter(gridAdapter);
        // the next page loads when the grid is scrolled to its end
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1) && gridAdapter.isLoadMoreEnable()) load();
            }
        });
        load();
    }

    /**
     * Fetches the folder's next page off the UI thread; the result goes to MultiHandler.
     */
    public void load() {
        gridAdapter.setEnableLoadMore(false);
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        int pageToLoad = page;
        MultiHandler handler = new MultiHandler(this, 0);
        new Thread(() -> {
            Result result = SiteRequestHelper.getList(extras.getString("sourceKey"), extras.getString("id"), pageToLoad);
            runOnUiThread(() -> handler.deliverResult(result));
        }).start();
    }

    /**
     * Empties the grid before page 1 fills it again.
     */
    public void clearItems() {
        gridAdapter.setNewData(new ArrayList<>());
        findViewById(R.id.empty).setVisibility(View.GONE);
        findViewById(R.id.list).setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        hasData = false;
        findViewById(R.id.list).setVisibility(View.GONE);
        findViewById(R.id.empty).setVisibility(View.VISIBLE);
    }
}
