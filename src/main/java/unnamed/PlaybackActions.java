/*
 * The operations the play fragment's controller calls on the fragment: playback state, episode
 * navigation, errors, track, chooser and settings dialogs, parsing, and external or floating
 * playback.
 */
package unnamed;

import com.github.tvbox.osc.bean.ParseBean;

/**
 * What the play fragment's controller asks of the fragment (PlayerActionsImpl).
 */
public interface PlaybackActions {
    boolean isPlaying();

    void goHome();

    void savePlayerConfig();

    void openWithExternalPlayer();

    void playNextOrReset(boolean clearCache);

    void showError(String msg);

    void showAudioTrackDialog();

    void startParse(ParseBean parse);

    void showVideoTrackDialog();

    void showChooserDialog();

    String getPlayUrl();

    void playPreviousEpisode();

    void replay(boolean reset);

    void onPlayError();

    void selectEpisode(int index);

    void showSettingsDialog();

    void setupFloatPlayer();
}
