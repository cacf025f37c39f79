package unnamed;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkGo's Request (OkGo is not served): the request, its cache settings, retry count
 * and the converter of its response.
 */
public class RequestConfig {

    public OkHttpClient client;
    public Request request;
    public CacheMode cacheMode = CacheMode.NO_CACHE;
    public CachePolicy cachePolicy;
    public int retryCount;
    public Converter converter;

    public interface Converter {
        Object convert(Response response) throws Throwable;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public CachePolicy getCachePolicy() {
        return cachePolicy;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public Converter getConverter() {
        return converter;
    }

    public Call getRawCall() {
        return client.newCall(request);
    }
}
