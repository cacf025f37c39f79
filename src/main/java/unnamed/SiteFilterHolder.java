/*
 * Builds a dialog that lists siteList as check boxes. The adapter edits keyMap directly, so the
 * caller's map holds the choices. Two buttons hand this dialog to SiteFilterClickListener with op
 * 0 and op 1.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.SiteBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The search-site filter dialog: a checked site's key maps to "1" in keyMap.
 */
public class SiteFilterHolder extends Dialog {
    public HashMap<String, String> keyMap;
    public final ArrayList<SiteBean> siteList;
    public final SiteFilterAdapter adapter;

    public SiteFilterHolder(Context context, ArrayList<SiteBean> siteList, HashMap<String, String> keyMap) {
        super(context);
        // Must come before any findViewById, which finds nothing until the layout is set.
        setContentView(R.layout.dialog_site_filter);
        this.siteList = siteList;
        this.keyMap = keyMap;
        this.adapter = new SiteFilterAdapter();
        this.adapter.items.addAll(siteList);
        // This is the same map object, not a copy, so every check or uncheck writes straight into
        // keyMap.
        this.adapter.filterMap = keyMap;
        RecyclerView list = findViewById(R.id.site_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(this.adapter);
        findViewById(R.id.select_all).setOnClickListener(new SiteFilterClickListener(this, 0));
        findViewById(R.id.clear_all).setOnClickListener(new SiteFilterClickListener(this, 1));
    }
}
