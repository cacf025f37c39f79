/*
 * Lists sites as check boxes. A box is checked when its site's key is in filterMap, and toggling a
 * box adds or removes that key in the caller's own map.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.SiteBean;

import java.util.ArrayList;
import java.util.Map;

/**
 * One check box per site; checking a site puts its key in filterMap.
 */
public class SiteFilterAdapter extends RecyclerView.Adapter<SiteFilterAdapter.Holder> {
    public final ArrayList<SiteBean> items = new ArrayList<>();
    /**
     * Must be set before the first bind. A present key means checked, and the stored value is
     * always "1".
     */
    public Map<String, String> filterMap;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be a CheckBox, because the holder keeps the root view itself
        // as its check box.
        return new Holder((CheckBox) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_site_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SiteBean site = items.get(position);
        // Drops the recycled box's old listener first, so setChecked below can't write the
        // previous site's state into filterMap.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(site.getName());
        holder.check.setChecked(filterMap.containsKey(site.getKey()));
        holder.check.setOnCheckedChangeListener((button, checked) -> {
            if (checked) filterMap.put(site.getKey(), "1");
            else filterMap.remove(site.getKey());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final CheckBox check;

        public Holder(CheckBox check) {
            super(check);
            this.check = check;
        }
    }
}
