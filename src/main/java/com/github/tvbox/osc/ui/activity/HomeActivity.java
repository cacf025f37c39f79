package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.SiteBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConfig;
import unnamed.SortPagerAdapter;

/**
 * The launcher: the home screen; the home site's name, its categories as tabs and a page each.
 */
public class HomeActivity extends BaseActivity {

    public TextView title;
    public BaseQuickAdapter<MovieSort.SortData, BaseViewHolder> sortAdapter;
    public List<Fragment> fragments;
    public ViewPager viewPager;
    public SortPagerAdapter pagerAdapter;
    public int currentIndex;
    public boolean dataLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        title = findViewById(R.id.title);
        viewPager = findViewById(R.id.viewPager);
        RecyclerView sortList = findViewById(R.id.sortList);
        sortList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sortAdapter = new BaseQuickAdapter<MovieSort.SortData, BaseViewHolder>(R.layout.item_live_text, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, MovieSort.SortData item) {
                ((TextView) helper.itemView).setText(item.name);
            }
        };
        sortList.setAdapter(sortAdapter);
        findViewById(R.id.liveButton).setOnClickListener(v -> startActivity(new Intent(this, LivePlayActivity.class)));
        refreshHome(this, true);
    }

    /**
     * Clears the current tab before the home is filled again.
     */
    public void resetState() {
        currentIndex = 0;
    }

    /**
     * The home after a new API: with force the config loads again (off the UI thread), then the
     * title shows the home site.
     */
    public static void refreshHome(HomeActivity activity, boolean force) {
        activity.dataLoaded = false;
        activity.resetState();
        new Thread(() -> {
            try {
                if (force) ApiConfig.get().loadConfig();
            } catch (IOException e) {
                // the title keeps the app's name
            }
            SiteBean home = ApiConfig.get().getHomeSite();
            if (home != null) activity.runOnUiThread(() -> activity.title.setText(home.getName()));
        }).start();
    }
}
