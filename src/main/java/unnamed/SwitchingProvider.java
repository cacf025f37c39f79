package unnamed;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.common.base.Supplier;

/**
 * Each get() builds the object picked by selector. Cases 0 to 2 return a new instance on every
 * call, and any other value returns the one shared DefaultBandwidthMeter.
 */
public final class SwitchingProvider implements Supplier {

    public final Context appContext;
    public final int selector;

    public SwitchingProvider(Context context, int selector) {
        this.selector = selector;
        this.appContext = context;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                return new DefaultRenderersFactory(appContext);
            case 1:
                DefaultExtractorsFactory options = new DefaultExtractorsFactory();
                DefaultDataSource.Factory holder = new DefaultDataSource.Factory(appContext);
                return new DefaultMediaSourceFactory(holder, options);
            case 2:
                return new DefaultTrackSelector(appContext);
            default:
                // Lazily creates the shared instance; concurrent callers all receive the same one.
                return DefaultBandwidthMeter.getSingletonInstance(appContext);
        }
    }
}
