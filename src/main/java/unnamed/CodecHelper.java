/*
 * Collects many small callbacks in one class: media chunk iteration, codec queries, logging,
 * preference summaries, factories and focus animations. The `mode` field is fixed by whichever
 * constructor ran, and only canHandle, scaleOnFocus and resetScale read it. Each case in those
 * methods gives the same result, so `mode` does not change their behaviour. As a chunk iterator it
 * is always empty: isEnded is true, next is false and every chunk getter throws. scaleOnFocus and
 * resetScale are a pair, one growing a view and the other returning it to normal size.
 */
package unnamed;

import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.DiscardingTrackOutput;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.R;

import java.io.PrintStream;
import java.util.NoSuchElementException;
import java.util.logging.Level;

public final class CodecHelper implements Advancer,
        Logger, ViewAnimator, Releasable, Probe, Resettable, Configurable, ServiceFactory, Preference.SummaryProvider, Creator, MediaChunkIterator, Pulsable, SettingsProvider {
    public static CodecHelper instance;
    /**
     * Set once per instance: the int constructor takes the caller's value, the ConfigStore
     * constructor uses 10 and the AppHost constructor uses 13.
     */
    public final int mode;

    public CodecHelper(int mode) {
        this.mode = mode;
    }

    private final void bounceView(int i2, View view) {
    }

    private final void resetView(int i2, View view) {
    }

    private final void pulseView(int i2, View view) {
    }

    @Override
    public boolean next() {
        // Nothing to advance to, which matches isEnded returning true.
        return false;
    }

    @Override
    public void log(String message) {
        // Goes to Logs, while logWithLevel and logError print to System.out.
        Logs.record(new LogMessage(message, 2));
    }

    @Override
    public void onRelease() {
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // Throws ClassCastException if this provider is attached to anything other than a
        // ListPreference.
        ListPreference listPreference = (ListPreference) preference;
        CharSequence summary = listPreference.getEntry();
        // getEntry is null when no value is set or the value matches no entry; both that and an
        // empty entry fall back to the library's "not set" text.
        if (TextUtils.isEmpty(summary)) {
            summary = listPreference.getContext().getString(R.string.not_set);
        }
        return summary;
    }

    @Override
    public boolean isEnded() {
        return true;
    }

    @Override
    public SearchBase create(Class cls, CreationExtras options) {
        // The options are ignored, and each call returns a new SearchImpl through resolve.
        return resolve(cls);
    }

    @Override
    public void reset() {
    }

    /**
     * There are never any chunks, so the chunk getters always throw.
     */
    @Override
    public long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public boolean supportsCodec(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Rejects every codec, whatever the name or capabilities.
        return false;
    }

    @Override
    public int getCodecCount() {
        // Reads from the platform codec list; valid indexes for getCodecInfo run from 0 to this
        // count minus 1.
        return MediaCodecList.getCodecCount();
    }

    @Override
    public boolean isSecureAvcCodec(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only for an exact match on both strings; the capabilities are not looked at. A null
        // feature or MIME type gives false because equals is called on the literal.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    public CodecHelper(ConfigStore configStore) {
        // The ConfigStore argument is not used.
        this.mode = 10;
    }

    @Override
    public boolean canHandle(int i2) {
        // Both branches return false, so the answer is the same for any mode and any i2.
        switch (this.mode) {
            case 3:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void resetState(int i2, View view) {
    }

    @Override
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public DataSpec getDataSpec() {
        throw new NoSuchElementException();
    }

    @Override
    public Object createState() {
        return new DefaultState();
    }

    @Override
    public void bind(DataSource service) {
    }

    @Override
    public SearchBase resolve(Class cls) {
        return new SearchImpl();
    }

    @Override
    public void scaleOnFocus(int i2, View view) {
        // Each branch animates the view to 1.05 times its size over 300 ms with a bounce; i2 is
        // not used. The view must not be null.
        switch (this.mode) {
            case 2:
                view.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300).setInterpolator(new BounceInterpolator()).start();
                return;
            case 4:
                view.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300).setInterpolator(new BounceInterpolator()).start();
                return;
            default:
                view.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300).setInterpolator(new BounceInterpolator()).start();
                return;
        }
    }

    @Override
    public void onTrack(String str) {
    }

    @Override
    public TrackOutput createSpec(int i2, int i3) {
        // The ids are ignored, and each call gets its own output that drops whatever is written to
        // it.
        return new DiscardingTrackOutput();
    }

    @Override
    public void resetScale(int i2, View view) {
        // Undoes scaleOnFocus by animating back to 1.0 with the same duration and interpolator.
        switch (this.mode) {
            case 2:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).setInterpolator(new BounceInterpolator()).start();
                return;
            case 4:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).setInterpolator(new BounceInterpolator()).start();
                return;
            default:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).setInterpolator(new BounceInterpolator()).start();
                return;
        }
    }

    @Override
    public void configure(String url) {
        // The URL is stored before the option change is submitted.
        ClickFeedback.setCurrentApi(url);
        ParseController.getInstance().submit(new OptionCode(21, Boolean.TRUE));
    }

    @Override
    public void logWithLevel(Level level, String message) {
        System.out.println("[" + level + "] " + message);
    }

    @Override
    public void logError(Level level, String message, Throwable error) {
        // The message and the stack trace go to the same stream, so the header line comes right
        // before the trace.
        PrintStream printStream = System.out;
        printStream.println("[" + level + "] " + message);
        // A null error throws here, after the message has already been printed.
        error.printStackTrace(printStream);
    }

    public CodecHelper(AppHost appHost, androidx.fragment.app.FragmentInternal fragmentHelper) {
        // Neither argument is used.
        this.mode = 13;
    }
}
