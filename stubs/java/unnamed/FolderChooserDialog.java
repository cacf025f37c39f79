// Stand-in for the obsez file chooser's folder mode (not served): lists the folders under the
// current one; a folder opens, ".." goes up, the title's "选择" hands the current folder to the
// listener.
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderChooserDialog extends DismissibleDialog {

    public FolderListener listener;
    public File current;
    private final TextView title;
    private final ArrayAdapter<String> adapter;

    public FolderChooserDialog(Context context, File start) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setOnClickListener(v -> listener.onFolderChosen(current.getAbsolutePath()));
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String name = adapter.getItem(position);
            open("..".equals(name) ? current.getParentFile() : new File(current, name));
        });
        root.addView(title);
        root.addView(list);
        setContentView(root);
        open(start);
    }

    public void open(File folder) {
        current = folder;
        title.setText("选择 " + folder.getAbsolutePath());
        List<String> names = new ArrayList<>();
        if (folder.getParentFile() != null) names.add("..");
        File[] files = folder.listFiles(File::isDirectory);
        if (files != null) for (File file : files) names.add(file.getName());
        adapter.clear();
        adapter.addAll(names);
    }
}
