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
    public CachePolicy cacheMode = CachePolicy.NO_CACHE;
    public CacheStrategy cachePolicy;
    public int retryCount;
    public Converter converter;

    public interface Converter {
        Object convert(Response response) throws Throwable;
    }

    public CachePolicy getCacheMode() {
        return cacheMode;
    }

    public CacheStrategy getCachePolicy() {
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
