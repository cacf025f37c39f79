package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The danmaku settings dialog: alpha (stored as a fraction, shown in percent) and max lines.
 */
public class ChooserAdapter extends ChooserDialog {

    public final View danmakuView;

    public ChooserAdapter(Context context, View danmakuView) {
        super(context);
        this.danmakuView = danmakuView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AtomicReference alpha = new AtomicReference(Math.round(Cache.get("danmu_alpha", 0.8F) * 100));
        AtomicReference lines = new AtomicReference(Cache.get("danmu_maxline", 3));
        ((DanmuBinding) binding).alphaText.setText(alpha + "%");
        ((DanmuBinding) binding).lineText.setText(lines + "\u884c");
        findViewById(R.id.alphaAdd).setOnClickListener(new DanmuAdjustListener(this, alpha, 0));
        findViewById(R.id.alphaSub).setOnClickListener(new DanmuAdjustListener(this, alpha, 1));
        findViewById(R.id.lineAdd).setOnClickListener(new DanmuAdjustListener(this, lines, 2));
        findViewById(R.id.lineSub).setOnClickListener(new DanmuAdjustListener(this, lines, 3));
    }

    @Override
    public DanmuBinding createBinding(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_danmu, null, false);
        DanmuBinding danmuBinding = new DanmuBinding(view, view.findViewById(R.id.alphaText), view.findViewById(R.id.lineText));
        binding = danmuBinding;
        return danmuBinding;
    }
}
