/*
 * Builds a one-column list of TextViews from any list and any callback object. label and choose
 * test the callback against a fixed sequence of interfaces, so one callback type can serve several
 * settings. setItems swaps in a fresh adapter on each call. Each row shows its text from label and
 * turns yellow when it is the selected index. A click passes the row's current position and its
 * item to choose.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;

import java.util.List;

/**
 * The app's select dialog: a title and a list of choices; the current one is marked, a click
 * hands the choice to the callback.
 */
public class TrackChooserDialog extends DismissibleDialog {

    public boolean multiSelect;

    public TrackChooserDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_select);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    /**
     * selected is a list position; a value outside 0..size-1, such as -1, leaves every row white.
     */
    public void setItems(Object callback, List items, int selected) {
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // These padding values are raw pixels, not dp.
                view.setPadding(24, 16, 24, 16);
                view.setFocusable(true);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Object item = items.get(position);
                TextView view = (TextView) holder.itemView;
                view.setText(label(callback, item));
                view.setTextColor(position == selected ? Color.YELLOW : Color.WHITE);
                // The position is read when the click happens rather than when the row was bound.
                view.setOnClickListener(v -> choose(callback, holder.getAdapterPosition(), item));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /**
     * The first interface the callback implements decides the label, so the order of these checks
     * matters. With no match the item's String.valueOf is used, which gives "null" for a null
     * item.
     */
    static String label(Object callback, Object item) {
        if (callback instanceof TextSwitchListener) return ((TextSwitchListener) callback).toSwitchText(item);
        if (callback instanceof ValueFormatter) return ((ValueFormatter) callback).formatExpiry(item);
        if (callback instanceof OptionFormatter) return ((OptionFormatter) callback).toDisplayText(item);
        if (callback instanceof Stoppable) return ((Stoppable) callback).formatValue(item);
        if (callback instanceof PlaybackCallback) return ((PlaybackCallback) callback).formatValue(item);
        return String.valueOf(item);
    }

    /**
     * Only the first matching branch runs. A callback that implements none of these types makes
     * the click do nothing.
     */
    static void choose(Object callback, int position, Object item) {
        // MultiAdapter's modes 4 and 5 are the auto-change-source switches; its other modes pick the danmaku colour.
        if (callback instanceof MultiAdapter && ((MultiAdapter) callback).mode != 4 && ((MultiAdapter) callback).mode != 5) ((ResultHandler) callback).saveDanmuColor(item);
        else if (callback instanceof OptionListener) ((OptionListener) callback).onOptionSelected(position, item);
        else if (callback instanceof SelectionListener) ((SelectionListener) callback).onCacheTimeChanged(position, item);
        else if (callback instanceof OptionFormatter) ((OptionFormatter) callback).saveSetting(position, item);
        else if (callback instanceof ResultHandler) ((ResultHandler) callback).saveDanmuColor(item);
        else if (callback instanceof Stoppable) ((Stoppable) callback).onSettingChanged(position, item);
        else if (callback instanceof ErrorHandler) ((ErrorHandler) callback).saveSetting(position, item);
    }
}
