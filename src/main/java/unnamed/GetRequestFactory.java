/*
 * Builds GET requests from the base builder and applies the url and tag fields inherited from
 * RequestFactoryBase.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.RequestBody;

/** Builds requests that use the GET method. */
public final class GetRequestFactory extends RequestFactoryBase {

    public GetRequestFactory(String url) {
        super(url);
    }

    @Override public HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override public Request generateRequest(RequestBody body) {
        // get() sets the method to GET with no request body.
        return generateRequestBuilder(body).get().url(url).tag(tag).build();
    }
}
