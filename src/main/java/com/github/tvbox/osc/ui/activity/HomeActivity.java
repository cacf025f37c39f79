package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.SiteBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConfig;
import unnamed.ApiHistoryDialog;
import unnamed.CommonDialog;
import unnamed.FocusHandler;
import unnamed.ObjectWrapper;
import unnamed.OptionCode;
import unnamed.PlayerEventListener;
import unnamed.SiteListClickListener;
import unnamed.SiteRequestHelper;
import unnamed.SortPagerAdapter;
import unnamed.TaskRunnable;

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
    public RecyclerView sortList;
    // the home site's sort result, shown by PlayerEventListener.onChanged
    public final MutableLiveData<Result> sortResult = new MutableLiveData<>();
    public final FocusHandler borderHandler = new ObjectWrapper(this, 0);
    // the home site the tabs were loaded for
    public String homeKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        title = findViewById(R.id.title);
        viewPager = findViewById(R.id.viewPager);
        sortList = findViewById(R.id.sortList);
        sortList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sortAdapter = new BaseQuickAdapter<MovieSort.SortData, BaseViewHolder>(R.layout.item_live_text, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, MovieSort.SortData item) {
                // a tab is as wide as its name, so the tabs sit side by side
                helper.itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ((TextView) helper.itemView).setText(item.name);
            }
        };
        sortList.setAdapter(sortAdapter);
        findViewById(R.id.liveButton).setOnClickListener(v -> startActivity(new Intent(this, LivePlayActivity.class)));
        findViewById(R.id.historyButton).setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));
        findViewById(R.id.collectButton).setOnClickListener(v -> startActivity(new Intent(this, CollectActivity.class)));
        findViewById(R.id.settingButton).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        findViewById(R.id.searchButton).setOnClickListener(v -> startActivity(new Intent(this, FastSearchActivity.class)));
        findViewById(R.id.driveButton).setOnClickListener(v -> startActivity(new Intent(this, DriveActivity.class)));
        sortAdapter.setOnItemClickListener((adapter, view, position) -> viewPager.setCurrentItem(position));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }
        });
        // the title opens the home-site chooser; a long press, the API history
        title.setOnClickListener(new SiteListClickListener(new CommonDialog(this, title)));
        title.setOnLongClickListener(v -> {
            new ApiHistoryDialog(this).show();
            return true;
        });
        sortResult.observe(this, new PlayerEventListener(this, 0));
        EventBus.getDefault().register(this);
        refreshHome(this, true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A new API address was set (event 21): the home loads again, the config too when asked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptionCode event) {
        if (event.code == 21) refreshHome(this, Boolean.TRUE.equals(event.payload));
    }

    /**
     * Up or down out of the tab row asks the border handler first.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && sortList.hasFocus()) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && borderHandler.handleKey(View.FOCUS_UP)) return true;
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && borderHandler.handleKey(View.FOCUS_DOWN)) return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Back from a chooser that changed the home site: the home loads again for it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SiteBean home = ApiConfig.get().getHomeSite();
        if (hasFocus && dataLoaded && home != null && !home.getKey().equals(homeKey)) refreshHome(this, false);
    }

    /**
     * Clears the current tab before the home is filled again.
     */
    public void resetState() {
        currentIndex = 0;
    }

    /**
     * The home after a new API: with force the config loads again (off the UI thread), then the
     * title shows the home site and its sorts become the tabs.
     */
    public static void refreshHome(HomeActivity activity, boolean force) {
        activity.dataLoaded = false;
        activity.resetState();
        new Thread(() -> {
            try {
                if (force) ApiConfig.get().loadConfig();
            } catch (IOException e) {
                // a config that fails leaves no sites
            }
            SiteBean home = ApiConfig.get().getHomeSite();
            if (home == null) {
                // no sites: the app's name and no tabs
                activity.runOnUiThread(() -> {
                    activity.title.setText(R.string.app_name);
                    activity.sortAdapter.setNewData(new ArrayList<>());
                    activity.viewPager.setAdapter(null);
                    activity.fragments = null;
                });
                return;
            }
            activity.homeKey = home.getKey();
            activity.runOnUiThread(new TaskRunnable(14, activity, home));
            activity.sortResult.postValue(SiteRequestHelper.getSort(home.getKey()));
        }).start();
    }
}
