package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.ui.adapter.SubtitleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The subtitle search dialog: a loading sign, then the result list, paged (page of maxPages).
 */
public class SubtitlePanel extends Dialog {
    public final View loading;
    public final RecyclerView list;
    public final SubtitleAdapter adapter = new SubtitleAdapter();
    public List<Subtitle> subtitles = new ArrayList<>();
    public int page = 1;
    public int maxPages = 1;

    public SubtitlePanel(Context context) {
        super(context);
        setContentView(R.layout.dialog_subtitle);
        this.loading = findViewById(R.id.subtitle_loading);
        this.list = findViewById(R.id.subtitle_list);
        this.list.setLayoutManager(new LinearLayoutManager(context));
        this.list.setAdapter(this.adapter);
    }
}
