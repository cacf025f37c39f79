package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.GridActivity;

/**
 * Base of the app's fragments: the activity and context it is attached to, and the holder of the
 * host screen's list.
 */
public class DetailPlayHost extends Fragment implements BaseQuickAdapter.OnItemClickListener {
    public Activity activity;
    public Context context;
    public Object listHolder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach; before attach both context and activity are null.
        this.context = context;
        this.activity = getActivity();
    }

    /** A video of the list opens as a search result does: a folder in the grid screen, any other in the detail screen. */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClickFeedback.disableClickTemporarily(view);
        // The adapter's data must hold Movie.Video items, or this cast throws.
        Movie.Video video = (Movie.Video) adapter.getData().get(position);
        // TextUtils.equals is null-safe, so a video with no tag opens the detail screen.
        boolean folder = TextUtils.equals("folder", video.tag);
        Bundle bundle = new Bundle();
        bundle.putString("id", video.id);
        bundle.putString("sourceKey", video.sourceKey);
        bundle.putString("title", video.name);
        // Only the detail screen is given a picture; the grid screen gets id, source and title.
        if (!folder) bundle.putString("pic", video.pic);
        startActivity(new Intent(activity, folder ? GridActivity.class : DetailActivity.class).putExtras(bundle));
    }
}
