package unnamed;

import android.view.View;

import com.github.ralmelia.utils.Cache;

import org.json.JSONException;

/**
 * The settings dialog's apply: the chosen player type goes into the play fragment's config, which
 * is saved, and the episode plays again with it.
 */
public class SettingsApplyListener implements View.OnClickListener {
    public final PlayFragment fragment;

    public SettingsApplyListener(PlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // The saved "play_type", 1 by default, becomes this video's "pl"; if the put fails,
            // the old type stays.
            this.fragment.playerConfig.put("pl", Cache.get("play_type", 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Saved before the replay, so the new type outlasts this screen; playEpisode(false) keeps
        // the position.
        new PlayerActionsImpl(this.fragment).savePlayerConfig();
        this.fragment.playEpisode(false);
    }
}
