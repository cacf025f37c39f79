/*
 * One dialog with two modes, chosen by the constructor: a list gives the select layout with a
 * RecyclerView of text rows; otherwise the danmaku layout is used. createBinding runs inside
 * ChooserDialog.onCreate, before this onCreate's body finds views, and both pick the mode by
 * testing list. In danmaku mode the stored alpha and line count sit in AtomicReferences that
 * DanmuAdjustListener kinds 0 to 3 change in place. The switch flips the DanmakuView's visibility
 * through MultiHandler.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;

import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The danmaku settings dialog: alpha (stored as a fraction, shown in percent) and max lines.
 * Given a list instead, the detail screen's list chooser: a click on an item closes it unless
 * multiSelect keeps it in view.
 */
public class ChooserAdapter extends BaseChooserDialog {

    /**
     * Set only in danmaku mode, and it must be a DanmakuView because it is cast to one.
     */
    public final View danmakuView;
    /**
     * Non-null selects list mode; each item's text comes from TrackChooserDialog.label.
     */
    public final List list;

    public ChooserAdapter(Context context, View danmakuView) {
        super(context);
        this.danmakuView = danmakuView;
        this.list = null;
    }

    public ChooserAdapter(Context context, List list) {
        super(context);
        this.danmakuView = null;
        this.list = list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must come first: it inflates the layout through createBinding and sets it as
        // content, and without it the findViewById calls below find nothing.
        super.onCreate(savedInstanceState);
        if (list != null) {
            RecyclerView view = findViewById(R.id.list);
            view.setLayoutManager(new LinearLayoutManager(getContext()));
            view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    TextView item = new TextView(parent.getContext());
                    item.setPadding(24, 16, 24, 16);
                    item.setFocusable(true);
                    item.setOnClickListener(v -> {
                        // A tap has no per-item action here; it only closes the dialog, unless
                        // multiSelect keeps it open.
                        if (!multiSelect) dismiss();
                    });
                    return new RecyclerView.ViewHolder(item) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(TrackChooserDialog.label(null, list.get(position)));
                }

                @Override
                public int getItemCount() {
                    return list.size();
                }
            });
            return;
        }
        // A stored 0.8 becomes 80 and shows as "80%"; concatenating the AtomicReference prints the
        // value it holds.
        AtomicReference alpha = new AtomicReference(Math.round(Cache.get("danmu_alpha", 0.8F) * 100));
        // With nothing stored the count defaults to 3, shown with a unit suffix.
        AtomicReference lines = new AtomicReference(Cache.get("danmu_maxline", 3));
        ((DanmuBinding) binding).alphaText.setText(alpha + "%");
        ((DanmuBinding) binding).lineText.setText(lines + "\u884c");
        // The add and subtract buttons share one holder each, so changes from either button build
        // on the other's.
        findViewById(R.id.alphaAdd).setOnClickListener(new DanmuAdjustListener(this, alpha, 0));
        findViewById(R.id.alphaSub).setOnClickListener(new DanmuAdjustListener(this, alpha, 1));
        findViewById(R.id.lineAdd).setOnClickListener(new DanmuAdjustListener(this, lines, 2));
        findViewById(R.id.lineSub).setOnClickListener(new DanmuAdjustListener(this, lines, 3));
        // The on/off switch: MultiHandler kind 0 turns the danmaku on or off and labels the choice.
        MultiHandler toggle = new MultiHandler(this, 0);
        TextView toggleText = findViewById(R.id.danmuToggle);
        toggleText.setText(toggle.formatSwitchState(((DanmakuView) danmakuView).danmakuVisible));
        toggleText.setOnClickListener(v -> {
            // Each click inverts the view's current visibility, hands the new state to
            // MultiHandler, and relabels the switch.
            boolean on = !((DanmakuView) danmakuView).danmakuVisible;
            toggle.onDanmakuToggle(on);
            toggleText.setText(toggle.formatSwitchState(on));
        });
    }

    @Override
    public DriveDialogBinding createBinding(Context context) {
        // Same mode test as onCreate; the list layout needs no typed fields, so a lambda that
        // returns the inflated root serves as its binding.
        if (list != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_select, null, false);
            return () -> view;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_danmu, null, false);
        DanmuBinding danmuBinding = new DanmuBinding(view, view.findViewById(R.id.alphaText), view.findViewById(R.id.lineText));
        // ChooserDialog.onCreate assigns this same object to binding again once this returns.
        binding = danmuBinding;
        return danmuBinding;
    }
}
