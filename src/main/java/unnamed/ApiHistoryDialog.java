/*
 * Lists past API addresses from ClickFeedback.getApiHistory inside a TrackChooserDialog. A row
 * click passes the address to sourceHolder.setApi. A long press removes that address through
 * historyRemover and reloads the list from stored history, so rows always match what is saved.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.HomeActivity;

import java.util.List;

/**
 * The API-history dialog of the home screen: a click takes the address as the API, a long press
 * deletes it from the history.
 */
public class ApiHistoryDialog extends TrackChooserDialog {
    public final SourceHolder sourceHolder;
    public final DataSourceProvider historyRemover;
    public final BaseQuickAdapter<String, BaseViewHolder> historyAdapter;

    public ApiHistoryDialog(HomeActivity activity) {
        super(activity);
        this.sourceHolder = new AssetMediaDataSource(0, activity, this);
        this.historyRemover = new MultiTypeHolder(0, this, activity);
        setTitle("历史配置列表");
        List<String> history = ClickFeedback.getApiHistory();
        historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_live_text, history) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.itemView).setText(item);
                // Set on every bind and capturing this row's item, so a recycled view always
                // removes its current address.
                helper.itemView.setOnLongClickListener(v -> {
                    historyRemover.removeHistory(item);
                    // Reloading after removal keeps positions in step with the saved list.
                    historyAdapter.setNewData(ClickFeedback.getApiHistory());
                    return true;
                });
            }
        };
        // getItem reads the adapter's current data, so a click after a removal resolves to the
        // address the row shows.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> sourceHolder.setApi(historyAdapter.getItem(position)));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(historyAdapter);
    }
}
