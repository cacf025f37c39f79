package unnamed;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

/**
 * Stand-in for OkGo's BaseCachePolicy (OkGo is not served): the running call, its retries, and
 * where its result goes.
 */
public class RetryCall {

    public RequestConfig httpClient;
    public Call call;
    public int retryCount;
    public CallResult lastResult;

    public void reportSuccess(CallResult result) {
        this.lastResult = result;
    }

    public void reportError(CallResult result) {
        this.lastResult = result;
    }

    public boolean interceptResponse(Call call, Response response) {
        return false;
    }

    public static void saveCache(RetryCall retryCall, Headers headers, Object body) {
    }
}
