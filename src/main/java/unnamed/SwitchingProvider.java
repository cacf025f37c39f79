package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Each get() builds the object picked by selector. Cases 0 to 2 return a new instance on every
 * call, and any other value returns the one shared PlaybackManager.
 */
public final class SwitchingProvider implements Provider {

    public final Context appContext;
    public final int selector;

    public SwitchingProvider(Context context, int i) {
        this.selector = i;
        this.appContext = context;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                return new SettingsStore3(appContext);
            case 1:
                SessionOptions options = new SessionOptions();
                MultiTypeHolder holder = new MultiTypeHolder(appContext);
                return new PlaybackEngine(holder, options);
            case 2:
                return new CacheStore(appContext);
            default:
                Chunk chunk = PlaybackManager.lock;
                // Lazily creates the shared PlaybackManager instance.
                synchronized(PlaybackManager.class) {
                    // The null check sits inside the class lock, so concurrent callers build only
                    // one manager and all receive the same instance.
                    if (PlaybackManager.instance == null) {
                        PlaybackConfig config = new PlaybackConfig(appContext);
                        HashMap settings = (HashMap) config.settings;
                        TrackSelectorFactory factory = (TrackSelectorFactory) config.factory;
                        boolean enabled = config.enabled;
                        Context context = (Context) config.context;
                        int i = config.mode;
                        PlaybackManager.instance = new PlaybackManager(context, settings, i, factory, enabled);
                    }

                    return PlaybackManager.instance;
                }
        }
    }
}
