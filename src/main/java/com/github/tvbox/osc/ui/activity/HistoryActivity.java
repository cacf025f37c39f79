/*
 * Shows the watch history as a five-column grid loaded once in onCreate, and lets the user open an
 * entry or clear them all. A click on a row starts DetailActivity with that row's source key, id
 * and name. Key events at the grid's border go to a MultiHandler. The clear button opens a
 * confirmation dialog whose confirm, cancel and dismiss actions all go to a single ObjectWrapper.
 * HistoryAdapter.clear removes the listed records from the database and then empties the grid.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.bean.VodRecord;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;

import unnamed.AppDatabase;
import unnamed.BooleanUtils;
import unnamed.DialogHolder;
import unnamed.DismissibleDialog;
import unnamed.MultiHandler;
import unnamed.ObjectWrapper;
import unnamed.VodRecordDao;

/**
 * Watch history: the watched videos as a grid (a row opens its detail), a tab row and a clear button.
 */
public class HistoryActivity extends BaseActivity {

    public TvRecyclerView gridView;
    public View tabView;
    public View clearButton;
    public HistoryAdapter historyAdapter;
    public DismissibleDialog clearDialog;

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
        // The grid holds only the records this call returns, so a later clear deletes only those
        // records.
        historyAdapter.setNewData(BooleanUtils.getRecentRecords(100, true));
        // a row opens its video's detail screen
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position comes from the click, so the info passed on is the record bound to the
            // clicked row.
            VodInfo info = historyAdapter.getItem(position);
            startActivity(new Intent(this, DetailActivity.class).putExtra("sourceKey", info.sourceKey).putExtra("id", info.id).putExtra("title", info.name));
        });
        gridView.setOnInBorderKeyEventListener(new MultiHandler(this, 7));
        clearButton.setOnClickListener(v -> showClearDialog());
    }

    /**
     * Asks before clearing the history; the dialog's buttons go to its ObjectWrapper callback.
     */
    void showClearDialog() {
        // The dialog and its listeners are built on the first call only, and later calls show the
        // same instance, so the buttons are wired once.
        if (clearDialog == null) {
            clearDialog = new DismissibleDialog(this);
            clearDialog.setContentView(R.layout.dialog_clear_history);
            // Confirm, cancel and cancelling the dialog itself all go to this one listener.
            ObjectWrapper listener = new ObjectWrapper(new DialogHolder(clearDialog, this), 30);
            clearDialog.findViewById(R.id.confirmButton).setOnClickListener(v -> listener.clearHistory());
            clearDialog.findViewById(R.id.cancelButton).setOnClickListener(v -> listener.cancel());
            clearDialog.setOnCancelListener(dialog -> listener.hideMenu());
        }
        clearDialog.show();
    }

    /**
     * The watched videos, newest first; clear removes them from the list and from the store.
     */
    public static class HistoryAdapter extends BaseQuickAdapter<VodInfo, BaseViewHolder> {
        public HistoryAdapter() {
            super(R.layout.item_live_text, new ArrayList<>());
        }

        /**
         * Each row's first stored record with the same source key and id is deleted, and a row
         * with no stored record is skipped. The list is emptied afterwards even when no record was
         * found.
         */
        public void clear() {
            VodRecordDao dao = AppDatabase.getDatabase().recordDao();
            for (VodInfo info : getData()) {
                VodRecord record = dao.findFirst(info.sourceKey, info.id);
                if (record != null) dao.delete(record);
            }
            setNewData(new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, VodInfo item) {
            ((TextView) helper.itemView).setText(item.name);
            // Making each row focusable lets remote-control focus land on it.
            helper.itemView.setFocusable(true);
        }
    }
}
