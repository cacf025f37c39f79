/*
 * Runs the loading loop for one stream index. The first run gets an RtpDataChannel from the
 * SeekHint factory and posts a DataTask with its transport string to the handler. It then wraps
 * the channel in a DefaultExtractorInput and creates and initialises a TsExtractor. After that it
 * calls read until read returns -1 or cancel sets the volatile flag. Seeks asked for from other
 * threads through requestSeek are stored in volatile fields and applied at the top of the next
 * pass.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.datasource.UdpDataSource;
import androidx.media3.common.util.Util;
import android.os.Handler;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Objects;

public final class StreamLoader implements Loadable {
    public final SeekHint factory;
    public final int index;
    public final DataSourceFactory source;
    public final MultiTypeCallback buffer;
    public final SettingsProvider allocator;
    public final Handler handler;
    // -9223372036854775807L marks an unset time.
    public volatile long pendingSeekUs;
    public volatile long seekTargetUs;
    public volatile boolean cancelled;
    public RtpDataChannel dataSpec;
    public TsExtractor extractor;
    public ExtractorInput positionHolder;

    public StreamLoader(int index, DataSourceFactory upstream, MultiTypeCallback pcrAdjuster, SettingsProvider allocator, SeekHint factory) {
        this.index = index;
        this.source = upstream;
        this.buffer = pcrAdjuster;
        this.allocator = allocator;
        // Bound to the looper of the constructing thread, so the DataTask runs there and not on
        // the loading thread.
        this.handler = Util.createHandlerForCurrentLooper(null);
        this.factory = factory;
        pendingSeekUs = -9223372036854775807L;
    }

    /**
     * extractor is created inside run, so this method and setTrack throw NullPointerException
     * before then; once extractor.started is set, both do nothing.
     */
    public final void seekTo(long seekPositionUs) {
        if (seekPositionUs != -9223372036854775807L) {
            if (!extractor.started) {
                extractor.seekPosition = seekPositionUs;
            }
        }
    }

    public final void requestSeek(long seekTimeUs, long seekPositionUs) {
        pendingSeekUs = seekTimeUs;
        seekTargetUs = seekPositionUs;
    }

    public final void setTrack(int trackId) {
        if (!extractor.started) {
            extractor.trackId = trackId;
        }
    }

    @Override
    public final void run() throws ReadException, EOFException, ParseException, SourceException, InterruptedIOException, ExtractionException, UdpDataSource.UdpDataSourceException, ResponseException, DataException {
        // Clearing the flag here drops a cancel issued before run began, so the loop still runs.
        if (cancelled) {
            cancelled = false;
        }

        try {
            // Channel, input and extractor are built once and reused by later runs while dataSpec
            // stays non-null.
            if (dataSpec == null) {
                dataSpec = factory.createSpec(index);
                String url = dataSpec.getTransport();
                RtpDataChannel spec = dataSpec;
                handler.post(new DataTask(this, 7, url, spec));

                positionHolder = new DefaultExtractorInput(Objects.requireNonNull(dataSpec), 0L, -1L);
                extractor = new TsExtractor(source.upstream, index);
                extractor.init(this.allocator);
            }

            while (!cancelled) {
                if (pendingSeekUs != -9223372036854775807L) {
                    extractor.seek(seekTargetUs, pendingSeekUs);
                    // Reset after applying, so each requested seek reaches the extractor only
                    // once.
                    pendingSeekUs = -9223372036854775807L;
                }

                TsExtractor localExtractor = extractor;

                if (localExtractor.read(positionHolder, new SeekHint(1)) == -1) {
                    break;
                }
            }
            cancelled = false;
        } finally {
            RtpDataChannel spec = dataSpec;
            if (spec != null && spec.isSeekable()) {
                ClickFeedback.closeQuietly(dataSpec);
                dataSpec = null;
            }
        }
    }

    @Override
    public final void cancel() {
        cancelled = true;
    }
}
