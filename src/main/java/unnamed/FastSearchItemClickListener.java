/*
 * Handles a tap on a fast-search result by fetching the Movie.Video at the tapped position from
 * the activity's adapter and routing on its kind. Action items go to the activity's dispatcher,
 * and no-data items only show a toast. Folder items open GridActivity with id, sourceKey and
 * title. Any other item opens DetailActivity with the same fields plus the picture.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.GridActivity;

public final class FastSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FastSearchActivity activity;

    public FastSearchItemClickListener(FastSearchActivity fastSearchActivity) {
        this.activity = fastSearchActivity;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i2) {
        // Done first, so a quick second tap cannot start a second navigation.
        ClickFeedback.disableClickTemporarily(view);
        FastSearchActivity fastSearchActivity = this.activity;
        // The position indexes the adapter's current data list, and every item there is expected
        // to be a Movie.Video.
        Movie.Video video = (Movie.Video) fastSearchActivity.searchAdapter.getData().get(i2);
        if (video != null) {
            // Action is checked before no-data, so an item that is both is dispatched.
            if (video.isAction()) {
                fastSearchActivity.dispatcher.handle(video.sourceKey, video.action);
            } else if (video.isNoData()) {
                ToastHelper.show("点了也没反应");
            } else {
                // TextUtils.equals accepts a null tag, which counts as not a folder and leads to
                // the detail page.
                boolean equals = TextUtils.equals("folder", video.tag);
                Class<?> cls = DetailActivity.class;
                if (equals) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", video.id);
                    bundle.putString("sourceKey", video.sourceKey);
                    bundle.putString("title", video.name);
                    fastSearchActivity.openDetail(GridActivity.class, bundle);
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", video.id);
                bundle2.putString("sourceKey", video.sourceKey);
                bundle2.putString("title", video.name);
                // Only the detail path sends the picture.
                bundle2.putString("pic", video.pic);
                fastSearchActivity.openDetail(cls, bundle2);
            }
        }
    }
}
