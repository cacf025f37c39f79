package unnamed;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Replacement for OkGo's singleton configuration (OkGo is not served): the client and the headers
 * that every request made through it uses.
 */
public class OkHttpConfig {

    public Context context;
    public OkHttpClient okHttpClient;
    public HeaderMap commonHeaders;
}
