// Stand-in for media3's MediaSourceEventListener.
package unnamed;

import androidx.media3.exoplayer.source.MediaLoadData;
import java.io.IOException;

/**
 * media3 gives these methods empty default bodies; here an implementer must define each one.
 */
public interface LoadListener {
    void startLoad(int windowIndex, PeriodKey periodKey);

    void onLoadStartedWithState(int windowIndex, PeriodKey periodKey, MediaData mediaData, MediaLoadData errorListener);

    void onLoadCompleted(int windowIndex, PeriodKey periodKey, MediaData mediaData, MediaLoadData errorListener);

    void onLoadStartedSkipped(int windowIndex, PeriodKey periodKey, MediaData mediaData, MediaLoadData errorListener);

    void onLoadError(int windowIndex, PeriodKey periodKey, MediaData mediaData, MediaLoadData errorListener, IOException error, boolean wasCanceled);

    void onLoadCancelled(int windowIndex, PeriodKey periodKey, MediaLoadData errorListener);

    void onLoadStartedAt(int windowIndex, PeriodKey periodKey, MediaLoadData errorListener);

    void onLoadRestarted(int windowIndex, PeriodKey periodKey, int position);

    void onLoadFailed(int windowIndex, PeriodKey periodKey, Exception error);

    void onLoadSucceeded(int windowIndex, PeriodKey periodKey);

    void onLoadRetry(int windowIndex, PeriodKey periodKey);

    void onLoadReset(int windowIndex, PeriodKey periodKey);
}
