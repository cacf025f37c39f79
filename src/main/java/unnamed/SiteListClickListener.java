/*
 * Reads the sites from ApiConfig, lays them out in a one-to-three-column grid, widens the dialog
 * root for each extra column, and shows the chooser with the home site selected.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.SiteBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.V7GridLayoutManager;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Listener that retrieves the site list and, if it isn't empty,
 * shows a selector dialog for choosing the home site.
 */
public final class SiteListClickListener
    implements View.OnClickListener {
  public final CommonDialog dialog;
  
  public SiteListClickListener(CommonDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view) {
    ClickFeedback.disableClickTemporarily(view);
    List<SiteBean> siteList = ApiConfig.get().getSiteList();
    if (siteList.size() > 0) {
      TrackChooserDialog chooser = new TrackChooserDialog(this.dialog.context);
      // grid columns grow with the number of sites, limited to 1..3
      int gridSize = (int) Math.floor((double) (siteList.size() / 10));
      if (gridSize <= 1) {
        gridSize = 1;
      }

      if (gridSize >= 3) {
        gridSize = 3;
      }

      ((TvRecyclerView) chooser.findViewById(R.id.list)).setLayoutManager((new V7GridLayoutManager(chooser.getContext(), gridSize)));
      ViewGroup.LayoutParams layoutParams = ((LinearLayout) chooser.findViewById(R.id.cl_root)).getLayoutParams();
      if (gridSize != 1) {
        // The width in mm starts at 400 and adds 260 for each extra column, so 2 columns give 660
        // and 3 give 920.
        layoutParams.width = AutoSizeUtils.mm2px(chooser.getContext(), (gridSize - 1) * 260 + 400);
      }

      chooser.setTitle(this.dialog.getString(R.string.dia_source));
      // indexOf gives -1 when the home site isn't in the list.
      chooser.setItems(new PlayerEventListener(this, 16), siteList, siteList.indexOf(ApiConfig.get().getHomeSite()));
      chooser.show();
    }
  }
}
