package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.MovieSort;

/**
 * A home page tab: one category of the home site, as a paged grid.
 */
public class SortFragment extends ListHolder {
    public MovieSort.SortData sortData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sort, container, false);
        ((TextView) root.findViewById(R.id.title)).setText(sortData == null ? "" : sortData.name);
        loadService = new com.kingja.loadsir.core.LoadService(root.findViewById(R.id.list));
        return root;
    }
}
