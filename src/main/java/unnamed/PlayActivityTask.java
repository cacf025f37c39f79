package unnamed;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.PlayActivity;

public final class PlayActivityTask implements Runnable {
    public final int type;
    public final PlayActivity activity;

    public PlayActivityTask(PlayActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayActivity activity = this.activity;
        switch (type) {
            // Reached for type 4, which case 1 posts, and any other unlisted value. It only seeks
            // when a videoView exists and is playing.
            default:
                if (activity.videoView != null && activity.videoView.isPlaying()) {
                    ((PlayPresenter) activity.presenter).player.seekTo(activity.videoView.getCurrentPosition());
                }
                break;
            case 1:
                ((PlayPresenter) activity.presenter).player.prepare();
                ((PlayPresenter) activity.presenter).player.play(new PlayInfoHolder(activity.playInfo),activity.playerConfig);
                // Seeking happens only after play has been called.
                App.post(new PlayActivityTask(activity, 4));
                break;
            // Cases 0, 2 and 3 need a non-null videoView. Each stops playback unless it is playing,
            // then type 0 schedules 2 and type 2 schedules 3, each 400 ms later.
            case 0:
                if (!activity.videoView.getMediaPlayer().isPlaying()) {
                    activity.controller.stopPlayback();
                }
                activity.videoView.postDelayed(new PlayActivityTask(activity, 2), 400);
                break;
            case 2:
                if (!activity.videoView.getMediaPlayer().isPlaying()) {
                    activity.controller.stopPlayback();
                }
                activity.videoView.postDelayed(new PlayActivityTask(activity, 3), 400);
                break;
            case 3:
                if (!activity.videoView.getMediaPlayer().isPlaying()) {
                    activity.controller.stopPlayback();
                }
                // This is the last step of the chain and schedules nothing further.
                ParseController.getInstance().submit(new OptionCode(34, 0));
        }
    }
}
