package unnamed;

import com.github.ralmelia.net.OkHttp;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Replacement for OkGo's Request (OkGo is not served): a request to a base url with query
 * parameters and a tag, run on the client and with the common headers of HttpClientHolder.
 */
public abstract class RequestFactoryBase {

    public final String baseUrl;
    public String url;
    public Object tag;
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public RequestFactoryBase(String url) {
        this.baseUrl = url;
        this.url = url;
    }

    public abstract HttpMethod getMethod();

    public abstract Request generateRequest(RequestBody body);

    public RequestFactoryBase params(String key, String value, boolean... isReplace) {
        // isReplace is ignored: a repeated key keeps only its last value, where OkGo appends when
        // isReplace is false.
        if (key != null && value != null) params.put(key, value);
        return this;
    }

    public RequestFactoryBase tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request.Builder generateRequestBuilder(RequestBody body) {
        Request.Builder builder = new Request.Builder();
        HeaderMap headers = HttpClientHolder.instance.commonHeaders;
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.headers.entrySet()) builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    /**
     * Runs the request on the calling thread.
     */
    public Response execute() throws IOException {
        HttpUrl.Builder builder = HttpUrl.get(baseUrl).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) builder.addQueryParameter(entry.getKey(), entry.getValue());
        url = builder.build().toString();
        OkHttpClient client = HttpClientHolder.instance.okHttpClient;
        return (client == null ? OkHttp.client() : client).newCall(generateRequest(null)).execute();
    }
}
