package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.Result;
import com.github.tvbox.osc.bean.VodInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BooleanUtils;
import unnamed.PlayFragment;
import unnamed.SiteRequestHelper;

/**
 * A video's detail screen: the title it was opened with, then the detail loaded from its site
 * (extras sourceKey and id) played in a PlayFragment, from the watch history's episode, with the
 * play flag's episodes to choose from.
 */
public class DetailActivity extends BaseActivity {

    /**
     * While set, a focus change in the episode list does not move the selection.
     */
    public boolean focusLocked;
    /**
     * The player asked to leave to the home screen.
     */
    public boolean backToHome;
    /**
     * The floating player left the app for the launcher.
     */
    public boolean launchedHome;
    public PlayFragment playFragment;
    public final BaseQuickAdapter<VodInfo.VodSeries, BaseViewHolder> seriesAdapter = new BaseQuickAdapter<VodInfo.VodSeries, BaseViewHolder>(R.layout.item_live_text, new ArrayList<>()) {
        @Override
        protected void convert(BaseViewHolder helper, VodInfo.VodSeries item) {
            ((TextView) helper.itemView).setText(item.name);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        RecyclerView episodes = findViewById(R.id.episodes);
        // The episode grid has six columns.
        episodes.setLayoutManager(new GridLayoutManager(this, 6));
        episodes.setAdapter(seriesAdapter);
        // a clicked episode plays
        seriesAdapter.setOnItemClickListener((adapter, view, position) -> {
            handleItemClick(this, view, position);
            // The position is the index within the current play flag's episode list.
            playFragment.vodController.actions.selectEpisode(position);
        });
        String sourceKey = getIntent().getStringExtra("sourceKey");
        String id = getIntent().getStringExtra("id");
        // Without both extras nothing is loaded, and the screen keeps only the title it was given.
        if (sourceKey == null || id == null) return;
        // The detail is fetched off the main thread and shown back on it.
        new Thread(() -> {
            Result result = SiteRequestHelper.getMovieDetail(sourceKey, id, true);
            runOnUiThread(() -> showDetail(result));
        }).start();
    }

    /**
     * The detail's first video becomes a VodInfo (its play flags and episodes) played from the first
     * flag; with no video the screen says so.
     */
    public void showDetail(Result result) {
        // The result may arrive after the screen has started closing.
        if (isFinishing()) return;
        if (result.movie == null || result.movie.videoList == null || result.movie.videoList.isEmpty()) {
            TextView empty = findViewById(R.id.empty);
            // The site's message replaces the layout's empty text only when there is one.
            if (!TextUtils.isEmpty(result.msg)) empty.setText(result.msg);
            empty.setVisibility(View.VISIBLE);
            return;
        }
        Movie.Video video = result.movie.videoList.get(0);
        VodInfo vodInfo = new VodInfo();
        vodInfo.id = video.id;
        vodInfo.name = video.name;
        vodInfo.pic = video.pic;
        // The video's own source key is used, or the result's key when the video has none.
        vodInfo.sourceKey = video.sourceKey == null ? result.sourceKey : video.sourceKey;
        if (video.urlBean != null && video.urlBean.infoList != null) {
            for (Movie.Video.UrlBean.UrlInfo info : video.urlBean.infoList) {
                List<VodInfo.VodSeries> series = new ArrayList<>();
                for (Movie.Video.UrlBean.UrlInfo.InfoBean bean : info.beanList) series.add(new VodInfo.VodSeries(bean.name, bean.url));
                // A flag that appears twice keeps only its last episode list, while playFlag stays
                // the first flag seen.
                vodInfo.seriesMap.put(info.flag, series);
                if (vodInfo.playFlag == null) vodInfo.playFlag = info.flag;
            }
        }
        // A video watched before goes on at its episode, with its player settings.
        VodInfo record = BooleanUtils.getVodInfo(vodInfo.sourceKey, vodInfo.id, vodInfo.name);
        // The saved flag and episode are used only if this detail still has that flag; otherwise
        // play starts at the first flag.
        if (record != null && vodInfo.seriesMap.containsKey(record.playFlag)) {
            vodInfo.playFlag = record.playFlag;
            vodInfo.playIndex = record.playIndex;
            vodInfo.playerCfg = record.playerCfg;
        }
        ((TextView) findViewById(R.id.title)).setText(vodInfo.name);
        // With no flags, the episode list is empty.
        seriesAdapter.setNewData(vodInfo.playFlag == null ? new ArrayList<>() : vodInfo.seriesMap.get(vodInfo.playFlag));
        // commitNow makes the fragment ready at once, so dispatchKeyEvent can reach its controller
        // from then on.
        getSupportFragmentManager().beginTransaction().replace(R.id.play_fragment, playFragment = PlayFragment.newInstance(vodInfo)).commitNow();
    }

    /**
     * Keys outside the episode list go to the player's controller first (pause, seek).
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the episode list has focus, keys skip the player and go to the list.
        if (playFragment != null && !findViewById(R.id.episodes).hasFocus() && playFragment.vodController.onKeyEvent(event)) return true;
        return super.dispatchKeyEvent(event);
    }

    /**
     * An item of the detail's TV list got focus or a click: it becomes the selected one.
     */
    public static void handleItemClick(DetailActivity activity, View view, int position) {
        // A locked focus leaves the selection as it is.
        if (activity.focusLocked) return;
        view.setSelected(true);
    }
}
