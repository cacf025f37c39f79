package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/**
 * Replacement for OkGo's singleton configuration (OkGo is not served): the client and the headers
 * that every request made through it uses.
 */
public class OkHttpConfig {

    public Context context;
    public OkHttpClient okHttpClient;
    public HeaderMap commonHeaders;
    /** Delivers results and progress on the main thread. */
    public final Handler client = new Handler(Looper.getMainLooper());
}
