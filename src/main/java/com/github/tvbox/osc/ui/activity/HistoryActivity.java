package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodRecord;

import java.util.ArrayList;

/**
 * Watch history: the watched videos as a grid, a tab row and a clear button.
 */
public class HistoryActivity extends BaseActivity {

    public RecyclerView gridView;
    public View tabView;
    public View clearButton;
    public HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        gridView = findViewById(R.id.gridView);
        tabView = findViewById(R.id.tabView);
        clearButton = findViewById(R.id.clearButton);
        gridView.setLayoutManager(new GridLayoutManager(this, 5));
        historyAdapter = new HistoryAdapter();
        gridView.setAdapter(historyAdapter);
    }

    public static class HistoryAdapter extends BaseQuickAdapter<VodRecord, BaseViewHolder> {
        public HistoryAdapter() {
            super(R.layout.item_live_text, new ArrayList<>());
        }

        public void clear() {
            setNewData(new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, VodRecord item) {
            ((TextView) helper.itemView).setText(item.vodTitle);
        }
    }
}
