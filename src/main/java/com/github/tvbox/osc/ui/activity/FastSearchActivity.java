/*
 * Searches a keyword across sites and lists the results. At creation, every searchable site is
 * checked. Each search clears the results and asks the SearchRunner to search each site that is
 * both searchable and checked. Results come back through EventBus as OptionCode 27 on the main
 * thread, and each successful one is appended to the list. The filter dialog replaces the checked
 * set when it closes. The EventBus registration made in onCreate is removed in onDestroy.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.SiteBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiConfig;
import unnamed.FastSearchItemClickListener;
import unnamed.OptionCode;
import unnamed.SearchRunner;
import unnamed.SiteActionDispatcher;
import unnamed.SiteFilterHolder;

/**
 * Searches the keyword given as "title", or typed in its field, on every checked searchable site and
 * lists what they find.
 */
public class FastSearchActivity extends AppCompatActivity {

    public BaseQuickAdapter<Movie.Video, BaseViewHolder> searchAdapter;
    public SiteActionDispatcher dispatcher;
    public SearchRunner searchRunner;
    /**
     * The search runner as a posted search (TaskRunnable op 9) names it, and the SearchTask kind
     * it runs: 1 looks for the video named the keyword.
     */
    public SearchRunner searchHandler;
    public int searchMode = 1;
    /**
     * The sites to search: each checked site's key maps to "1".
     */
    public HashMap<String, String> checkedSites = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_search);
        // ViewModelProvider returns the activity-scoped ViewModel, so the same runner outlives a
        // configuration change.
        searchRunner = new ViewModelProvider(this).get(SearchRunner.class);
        // Both fields refer to the same runner.
        searchHandler = searchRunner;
        dispatcher = new SiteActionDispatcher();
        searchAdapter = new BaseQuickAdapter<Movie.Video, BaseViewHolder>(R.layout.item_search, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Movie.Video item) {
                SiteBean site = ApiConfig.get().getSite(item.sourceKey);
                // A result whose site is no longer in the config shows an empty site name.
                helper.setText(R.id.name, item.name).setText(R.id.site, site == null ? "" : site.getName());
            }
        };
        searchAdapter.setOnItemClickListener(new FastSearchItemClickListener(this));
        RecyclerView list = findViewById(R.id.result_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(searchAdapter);
        for (SiteBean site : ApiConfig.get().getSiteList()) {
            // Every searchable site starts out checked.
            if (site.isSearchable()) checkedSites.put(site.getKey(), "1");
        }
        findViewById(R.id.filter).setOnClickListener(v -> openFilter());
        // the keyword field's search; an empty keyword searches nothing
        EditText keywordText = findViewById(R.id.keyword);
        findViewById(R.id.search).setOnClickListener(v -> {
            String keyword = keywordText.getText().toString().trim();
            if (!keyword.isEmpty()) search(keyword);
        });
        // Registering before the first search gives its results a subscriber.
        EventBus.getDefault().register(this);
        String keyword = getIntent().getStringExtra("title");
        // A missing or empty title starts no search.
        if (!TextUtils.isEmpty(keyword)) search(keyword);
    }

    public void search(String keyword) {
        // Clears the previous keyword's results before the new requests start.
        searchAdapter.setNewData(new ArrayList<>());
        for (SiteBean site : ApiConfig.get().getSiteList()) {
            // Both tests are needed: a key left in checkedSites for a site that is no longer
            // searchable is skipped.
            if (site.isSearchable() && checkedSites.containsKey(site.getKey())) searchRunner.searchAsync(site.getKey(), keyword);
        }
    }

    /**
     * Each site's search result arrives as event 27.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OptionCode event) {
        // OptionCode events with any other code are ignored.
        if (event.code != 27) return;
        Result result = (Result) event.payload;
        // A failed or empty result adds nothing. Successful lists are appended in the order they
        // arrive, one site after another.
        if (result.isSuccess && result.movie != null && result.movie.videoList != null) searchAdapter.addData(result.movie.videoList);
    }

    public SiteFilterHolder openFilter() {
        ArrayList<SiteBean> sites = new ArrayList<>();
        for (SiteBean site : ApiConfig.get().getSiteList()) {
            if (site.isSearchable()) sites.add(site);
        }
        SiteFilterHolder dialog = new SiteFilterHolder(this, sites, checkedSites);
        // On close, the set becomes whatever map the dialog holds, and later searches use it.
        dialog.setOnDismissListener(d -> checkedSites = dialog.keyMap);
        dialog.show();
        // The dialog is returned so a caller can keep working with it.
        return dialog;
    }

    public void openDetail(Class<?> cls, Bundle bundle) {
        // The bundle's extras are copied onto an intent for the given screen, which is then
        // started.
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops results from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
