package unnamed;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for OkGo's model.Response (OkGo is not served): a body or an error, with the call.
 */
public class CallResult {

    public Object body;
    public Throwable exception;
    public Call rawCall;
    public Response rawResponse;

    public static CallResult success(Object body, Call call, Response response) {
        CallResult result = new CallResult();
        result.body = body;
        result.rawCall = call;
        result.rawResponse = response;
        return result;
    }

    public static CallResult error(Call call, Response response, Throwable exception) {
        CallResult result = new CallResult();
        result.exception = exception;
        result.rawCall = call;
        result.rawResponse = response;
        return result;
    }
}
