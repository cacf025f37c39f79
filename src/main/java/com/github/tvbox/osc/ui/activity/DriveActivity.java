/*
 * Lists the storage drive rows from the database. A row opens the edit dialog for that drive, and
 * the add button opens one for a new drive. The sort button opens a chooser marked with the
 * current sortOrder. reload queries the table in the order chosen by sortOrder and replaces the
 * adapter's data. It runs at creation and after every edit dialog closes.
 */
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
import com.github.tvbox.osc.bean.StorageDrive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppDatabase;
import unnamed.DriveEditDialog;
import unnamed.MultiTypeHolder;
import unnamed.TrackChooserDialog;

/**
 * The storage drives the user added, listed in the chosen order ("storage_drive_sort": 0 by name,
 * 1 by name descending, 2 by time added, 3 newest first).
 */
public class DriveActivity extends BaseActivity {

    /**
     * SQL ORDER BY fragments, indexed by sortOrder.
     */
    private static final String[] ORDERS = {"name ASC", "name DESC", "id ASC", "id DESC"};

    public int sortOrder;
    public BaseQuickAdapter<StorageDrive, BaseViewHolder> driveAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        driveAdapter = new BaseQuickAdapter<StorageDrive, BaseViewHolder>(R.layout.item_live_text, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, StorageDrive item) {
                ((TextView) helper.itemView).setText(item.name);
            }
        };
        list.setAdapter(driveAdapter);
        // a drive's row opens its form, the add button an empty one
        driveAdapter.setOnItemClickListener((adapter, view, position) -> edit(driveAdapter.getItem(position)));
        findViewById(R.id.addDrive).setOnClickListener(v -> edit(null));
        // With no stored value, sorting starts at 0.
        sortOrder = Cache.get("storage_drive_sort", 0);
        findViewById(R.id.sortText).setOnClickListener(v -> {
            TrackChooserDialog dialog = new TrackChooserDialog(this);
            dialog.setTitle("排序");
            // The current sortOrder marks the selected item in the chooser.
            dialog.setItems(new MultiTypeHolder(1, dialog, this), Arrays.asList("名称升序", "名称降序", "添加顺序", "最新添加"), sortOrder);
            dialog.show();
        });
        reload();
    }

    /**
     * The drive form; the list shows what it saved once it closes.
     */
    private void edit(StorageDrive drive) {
        DriveEditDialog dialog = new DriveEditDialog(this, drive);
        // Reloads on any dismissal, whether or not the dialog saved anything.
        dialog.setOnDismissListener(d -> reload());
        dialog.show();
    }

    /**
     * Lists the drives again in sortOrder.
     */
    public void reload() {
        List<StorageDrive> drives = new ArrayList<>();
        // An out-of-range value falls back to index 0 instead of throwing: a stored 7 or -1 both
        // sort by "name ASC".
        String order = ORDERS[sortOrder >= 0 && sortOrder < ORDERS.length ? sortOrder : 0];
        // try-with-resources closes the cursor even if a read throws. Columns are read by
        // position, so indexes 0 to 3 must keep matching this SELECT's order.
        try (Cursor cursor = AppDatabase.getDatabase().query("SELECT id, name, type, configJson FROM storageDrive ORDER BY " + order, null)) {
            while (cursor.moveToNext()) {
                StorageDrive drive = new StorageDrive();
                drive.id = cursor.getInt(0);
                drive.name = cursor.getString(1);
                drive.type = cursor.getInt(2);
                drive.configJson = cursor.getString(3);
                drives.add(drive);
            }
        }
        // Replaces the whole list, so an empty table shows an empty list.
        driveAdapter.setNewData(drives);
    }
}
