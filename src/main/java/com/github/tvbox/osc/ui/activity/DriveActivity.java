package com.github.tvbox.osc.ui.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppDatabase;
import unnamed.MultiTypeHolder;
import unnamed.TrackChooserDialog;

/**
 * The storage drives the user added, listed in the chosen order ("storage_drive_sort": 0 by name,
 * 1 by name descending, 2 by time added, 3 newest first).
 */
public class DriveActivity extends BaseActivity {

    private static final String[] ORDERS = {"name ASC", "name DESC", "id ASC", "id DESC"};

    public int sortOrder;
    public BaseQuickAdapter<String, BaseViewHolder> driveAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        driveAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_live_text, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.itemView).setText(item);
            }
        };
        list.setAdapter(driveAdapter);
        sortOrder = Cache.get("storage_drive_sort", 0);
        findViewById(R.id.sortText).setOnClickListener(v -> {
            TrackChooserDialog dialog = new TrackChooserDialog(this);
            dialog.setTitle("排序");
            dialog.setItems(new MultiTypeHolder(1, dialog, this), Arrays.asList("名称升序", "名称降序", "添加顺序", "最新添加"), sortOrder);
            dialog.show();
        });
        reload();
    }

    /**
     * Lists the drives again in sortOrder.
     */
    public void reload() {
        List<String> names = new ArrayList<>();
        String order = ORDERS[sortOrder >= 0 && sortOrder < ORDERS.length ? sortOrder : 0];
        try (Cursor cursor = AppDatabase.getDatabase().query("SELECT name FROM storageDrive ORDER BY " + order, null)) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        driveAdapter.setNewData(names);
    }
}
