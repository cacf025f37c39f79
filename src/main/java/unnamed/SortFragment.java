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
import com.github.tvbox.osc.bean.MovieSort;
import com.kingja.loadsir.core.LoadService;

import java.util.ArrayList;

/**
 * A home page tab: one category of the home site, as a paged grid.
 */
public class SortFragment extends ListHolder {
    public MovieSort.SortData sortData;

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
        list.setAdapter(adapter);
        loadService = new LoadService(list);
        return root;
    }
}
