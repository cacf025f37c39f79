/*
 * Shows the recommended videos as a five-column grid of name-only cells. Clicks go to the fragment
 * itself as the adapter's item-click listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Movie;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab ("my0"): the videos the home site recommends, or an empty page.
 */
public class VideoListFragment extends DetailPlayHost {
    public List<Movie.Video> videos;

    public static VideoListFragment newInstance(List<Movie.Video> videos) {
        VideoListFragment fragment = new VideoListFragment();
        // A null list becomes an empty one, so the adapter never receives null and the page just
        // shows nothing.
        fragment.videos = videos == null ? new ArrayList<>() : videos;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.activity_collect, container, false);
        // The 5 is the column count; each cell holds only the video's name.
        list.setLayoutManager(new GridLayoutManager(getContext(), 5));
        BaseQuickAdapter<Movie.Video, BaseViewHolder> adapter = new BaseQuickAdapter<Movie.Video, BaseViewHolder>(R.layout.item_live_text, videos) {
            @Override
            protected void convert(BaseViewHolder helper, Movie.Video item) {
                ((TextView) helper.itemView).setText(item.name);
            }
        };
        // The fragment itself is the listener, so click handling lives in DetailPlayHost.
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
        return list;
    }
}
