/*
 * Handles a click on a site-filter control. Position 0 marks every site in holder.siteList with
 * "1" in a fresh key map, and any other position installs an empty map. Both branches then reload
 * the adapter's items from siteList, give the adapter the same map instance the holder keeps, and
 * refresh the whole list.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.bean.SiteBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SiteFilterClickListener implements View.OnClickListener {
  public final SiteFilterHolder holder;

  /**
   * Picks the branch: 0 selects all sites, and any other value, such as 1, clears the selection.
   */
  public final int position;

  public SiteFilterClickListener(SiteFilterHolder holder, int position) {
    this.position = position;
    this.holder = holder;
  }

  @Override
  public final void onClick(View v) {
    int position = this.position;
    ClickFeedback.disableClickTemporarily(v);
    SiteFilterHolder holder = this.holder;
    switch (position) {
      case 0:
        {
          // Mark every site as selected
          HashMap<String, String> mHashMap = new HashMap<>();
          // A new map is swapped in rather than the old one cleared, so the previous map object is
          // left unchanged.
          holder.keyMap = mHashMap;
          ArrayList<SiteBean> mSiteList = holder.siteList;
          int mSiteListSize = mSiteList.size();
          for (int ii = 0; ii < mSiteListSize; ++ii) {
            // Sites sharing a key collapse to one map entry, so three sites with two distinct keys
            // give two entries.
            holder.keyMap.put(mSiteList.get(ii).getKey(), "1");
          }
          SiteFilterAdapter adapter = holder.adapter;
          Map<String, String> filterMap = holder.keyMap;
          // Clearing before adding makes the adapter's items an exact copy of siteList, with no
          // leftovers.
          adapter.items.clear();
          adapter.items.addAll(mSiteList);
          adapter.filterMap = filterMap;
          adapter.notifyDataSetChanged();
          break;
        }
      default:
        {
          // Clear the selection
          HashMap<String, String> mHashMap = new HashMap<>();
          holder.keyMap = mHashMap;
          SiteFilterAdapter adapter = holder.adapter;
          ArrayList<SiteBean> mSiteList = holder.siteList;
          adapter.items.clear();
          adapter.items.addAll(mSiteList);
          adapter.filterMap = mHashMap;
          adapter.notifyDataSetChanged();
          break;
        }
    }
  }
}
