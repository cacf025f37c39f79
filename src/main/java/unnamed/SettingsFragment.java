package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.ralmelia.utils.Cache;
import com.github.tvbox.osc.R;

/**
 * The settings page: each row shows its current value; the pickers' callbacks update the rows.
 */
public class SettingsFragment extends Fragment {

    public TextView sourceText;
    public TextView historyText;
    public TextView searchThreadsText;
    public TextView languageText;
    public TextView expiryText;
    public TextView scaleText;
    public TextView adTypeText;
    public TextView dohText;
    public TextView decodeText;
    public TextView preloadText;
    public TextView pathText;
    public TextView themeText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        sourceText = root.findViewById(R.id.sourceText);
        historyText = root.findViewById(R.id.historyText);
        searchThreadsText = root.findViewById(R.id.searchThreadsText);
        languageText = root.findViewById(R.id.languageText);
        expiryText = root.findViewById(R.id.expiryText);
        scaleText = root.findViewById(R.id.scaleText);
        adTypeText = root.findViewById(R.id.adTypeText);
        dohText = root.findViewById(R.id.dohText);
        decodeText = root.findViewById(R.id.decodeText);
        preloadText = root.findViewById(R.id.preloadText);
        pathText = root.findViewById(R.id.pathText);
        themeText = root.findViewById(R.id.themeText);
        sourceText.setText(ClickFeedback.getCurrentApi());
        historyText.setText(String.valueOf(Cache.get("history_size", 20)));
        searchThreadsText.setText(String.valueOf(Cache.get("search_threads", 16)));
        languageText.setText(Cache.get("language", 0) == 0 ? "\u4e2d\u6587" : "\u82f1\u6587");
        decodeText.setText(HomeConfig.getPlayerType() == 1 ? "IJK" : "Exo");
        preloadText.setText(Cache.get("auto_preload", false) ? "开启" : "关闭");
        themeText.setText(ThemeNames.names.get(Cache.get("theme_select", 0)));
        return root;
    }
}
