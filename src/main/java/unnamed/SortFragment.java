package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.MovieSort;
import com.github.tvbox.osc.bean.Result;
import com.kingja.loadsir.core.LoadService;

import java.util.ArrayList;

/**
 * A home page tab: one category of the home site, as a paged grid.
 */
public class SortFragment extends ListHolder {
    public MovieSort.SortData sortData;
    // the home site whose category this page shows
    public final String siteKey = ApiConfig.get().getHomeSite() == null ? "" : ApiConfig.get().getHomeSite().getKey();
    public final MutableLiveData<Result> listResult = new MutableLiveData<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sort, container, false);
        ((TextView) root.findViewById(R.id.title)).setText(sortData == null ? "" : sortData.name);
        RecyclerView list = root.findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new BaseQuickAdapter<Movie.Video, BaseViewHolder>(R.layout.item_live_text, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Movie.Video item) {
                ((TextView) helper.itemView).setText(item.name);
            }
        };
        adapter.setOnItemClickListener(this);
        list.setAdapter(adapter);
        loadService = new LoadService(list);
        // the next page loads when the grid is scrolled to its end
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The bottom is reached when the grid can't scroll further down. Because load
                // turns load-more off, a page in flight is not requested twice.
                if (!view.canScrollVertically(1) && adapter.isLoadMoreEnable()) load();
            }
        });
        // Each posted page goes to ObjectWrapper op 0.
        listResult.observe(this, new ObjectWrapper(this, 0));
        load();
        return root;
    }

    /**
     * Fetches the category's next page from the home site off the UI thread.
     */
    public void load() {
        // while a new API loads there is no home site yet, and a page of an earlier home site asks nothing
        if (ApiConfig.get().getHomeSite() == null || !ApiConfig.get().getHomeSite().getKey().equals(siteKey)) return;
        adapter.setEnableLoadMore(false);
        // Copied before the thread starts, so the request uses the page as of this call.
        int pageToLoad = page;
        // postValue, because the result arrives on a worker thread.
        new Thread(() -> listResult.postValue(SiteRequestHelper.getList(siteKey, sortData.id, pageToLoad))).start();
    }

    @Override
    public void reload() {
        super.reload();
        // Runs after super.reload, so the fetch sees the state reload leaves.
        load();
    }
}
