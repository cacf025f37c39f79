/*
 * Runs the subtitle search and the archive download off the UI thread, each on its own new Thread.
 * Both send a SubtitleData back through App.post to observer. The second constructor wires the
 * load-more and click listeners, shows the dialog and starts the first search. search sends the
 * name and the page it reads at that moment. choose does one of two things: it loads a plain file
 * through SubtitleLoader and closes the dialog, or it extracts an archive and delivers the
 * extracted files as a fresh list.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ralmelia.utils.Cache;
import com.github.ralmelia.utils.Path;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.Subtitle;
import com.github.tvbox.osc.bean.SubtitleData;
import com.github.tvbox.osc.ui.adapter.SubtitleAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The subtitle search dialog: a loading sign, then the result list, paged (page of maxPages).
 * The search asks the address in the setting subtitle_search_url for a name and a page
 * (wd, pg), which answers {"pagecount":n,"list":[{"name":..,"url":..}]}. A chosen archive is
 * unpacked under the subtitles folder and its files listed; a chosen file is loaded into the
 * player's subtitle engine.
 */
public class SubtitlePanel extends Dialog {
    public final View loading;
    public final RecyclerView list;
    public final SubtitleAdapter adapter = new SubtitleAdapter();
    public List<Subtitle> subtitles = new ArrayList<>();
    public int page = 1;
    public int maxPages = 1;
    /**
     * Stays null when only the one-argument constructor is used; choose hands it to SubtitleLoader
     * as it is.
     */
    public SubtitleController controller;
    public String name;
    /**
     * Receives every SubtitleData that search and choose produce, after App.post has moved the
     * call off the worker thread.
     */
    public final TaggedHolder observer = new TaggedHolder(this, 0);

    /**
     * Builds the views only: with this constructor alone there are no listeners, the dialog is not
     * shown and no search starts.
     */
    public SubtitlePanel(Context context) {
        super(context);
        setContentView(R.layout.dialog_subtitle);
        this.loading = findViewById(R.id.subtitle_loading);
        this.list = findViewById(R.id.subtitle_list);
        this.list.setLayoutManager(new LinearLayoutManager(context));
        this.list.setAdapter(this.adapter);
    }

    public SubtitlePanel(Context context, SubtitleController controller, String name) {
        this(context);
        this.controller = controller;
        this.name = name;
        // Load-more calls search again, and search takes page as it stands at that moment.
        this.adapter.setOnLoadMoreListener(this::search, this.list);
        this.adapter.setOnItemClickListener((adapter, view, position) -> choose(this.adapter.getItem(position)));
        show();
        search();
    }

    public void search() {
        // Captured before the thread starts, so the pg parameter and the pageNo == 1 flag below
        // describe the same request.
        int pageNo = this.page;
        new Thread(() -> {
            List<Subtitle> found = null;
            try {
                // Cache.get falls back to "" when subtitle_search_url was never set.
                JSONObject result = new JSONObject(new GetRequestFactory(Cache.get("subtitle_search_url", "")).params("wd", this.name).params("pg", String.valueOf(pageNo)).execute().body().string());
                // A reply without pagecount counts as a single page.
                this.maxPages = result.optInt("pagecount", 1);
                JSONArray items = result.getJSONArray("list");
                found = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    String url = items.getJSONObject(i).getString("url");
                    // The archive check is case-sensitive: "a.zip" is an archive, while "a.ZIP"
                    // goes to the direct-load branch.
                    found.add(new Subtitle(items.getJSONObject(i).getString("name"), url, url.endsWith(".zip")));
                }
            } catch (Exception e) {
            }
            // found is null when the request or the top-level parse failed. It holds the items
            // read so far when a later item failed. The third argument is true only for page 1.
            SubtitleData data = new SubtitleData(found, true, pageNo == 1);
            App.post(() -> this.observer.onSubtitles(data));
        }).start();
    }

    public void choose(Subtitle subtitle) {
        // Non-archive results go straight to the subtitle engine, and the dialog closes without a
        // background thread.
        if (!subtitle.getIsZip()) {
            SubtitleLoader.load(subtitle.getUrl(), this.controller);
            dismiss();
            return;
        }
        new Thread(() -> {
            List<Subtitle> files = new ArrayList<>();
            // try-with-resources closes the zip stream and, with it, the downloaded body stream,
            // including when an entry fails.
            try (ZipInputStream zip = new ZipInputStream(new GetRequestFactory(subtitle.getUrl()).execute().body().byteStream())) {
                // Called before any entry is written; mkdirs does nothing when the folder already
                // exists.
                Path.zimu().mkdirs();
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    // Directory entries write nothing; the files inside them still arrive as their
                    // own entries.
                    if (entry.isDirectory()) continue;
                    // only the entry's own name is kept, so every file lands in the subtitles folder
                    File file = new File(Path.zimu(), new File(entry.getName()).getName());
                    // A file of the same name already in the folder is overwritten.
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // zip.read returns -1 at the end of the current entry, not of the archive,
                        // so each file gets only its own bytes.
                        for (int count; (count = zip.read(buffer)) != -1; ) out.write(buffer, 0, count);
                    }
                    // Listed with its absolute path and isZip false, so choosing it later takes
                    // the direct-load branch.
                    files.add(new Subtitle(file.getName(), file.getAbsolutePath(), false));
                }
            } catch (Exception e) {
            }
            // When the download or an entry fails, the list holds only the files extracted before
            // the failure, possibly none.
            SubtitleData data = new SubtitleData(files, false, false);
            App.post(() -> this.observer.onSubtitles(data));
        }).start();
    }
}
