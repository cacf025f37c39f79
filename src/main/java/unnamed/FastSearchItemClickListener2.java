package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.GridActivity;

/**
 * Routes a click in the fast search results to an action, a toast, a folder grid or a detail
 * screen.
 */
public final class FastSearchItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final FastSearchActivity activity;

    public FastSearchItemClickListener2(FastSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This runs before the item lookup, so it applies even to null or no-data items.
        ClickFeedback.disableClickTemporarily(view);
        // The position indexes the activity's searchAdapter, not the adapter argument, so both
        // must hold the same list.
        Movie.Video video = (Movie.Video) activity.searchAdapter.getData().get(position);
        if (video == null) {
            // 忽略
        } else if (video.isAction()) {
            activity.dispatcher.handle(video.sourceKey, video.action);
        } else if (video.isNoData()) {
            ToastHelper.show("点了也没反应");
        } else {
            Bundle bundle;
            Class<?> target;
            // A null tag does not match, so it opens the detail screen. Only detail items also
            // pass "pic".
            if (TextUtils.equals("folder", video.tag)) {
                bundle = new Bundle();
                bundle.putString("id", video.id);
                bundle.putString("sourceKey", video.sourceKey);
                bundle.putString("title", video.name);
                target = GridActivity.class;
            } else {
                bundle = new Bundle();
                bundle.putString("id", video.id);
                bundle.putString("sourceKey", video.sourceKey);
                bundle.putString("title", video.name);
                bundle.putString("pic", video.pic);
                target = DetailActivity.class;
            }
            activity.openDetail(target, bundle);
        }
    }
}
