package unnamed;

import com.github.tvbox.osc.base.App;

import java.util.HashMap;

import fi.iki.elonen.NanoHTTPD;

/**
 * The local web server's dynamic route: the page posts a message to /action, which goes to the
 * socket server's listeners as if it had come through the socket.
 */
public class WebRouteHandler {

    public LocalServer server;

    /**
     * null tells the caller this route does not take the request. Anything but a POST to /action
     * gets null.
     */
    public NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession session) {
        if (session.getMethod() != NanoHTTPD.Method.POST || !"/action".equals(session.getUri())) return null;
        try {
            // Must run before getParms, which holds a POST body's form fields only after parsing.
            session.parseBody(new HashMap<>());
        } catch (Exception e) {
            // String.valueOf gives "null" for an exception with no message.
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, String.valueOf(e.getMessage()));
        }
        String message = session.getParms().get("message");
        // A missing message and a missing socket server both answer 400 "no message".
        if (message == null || App.instance.socketServer == null) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, "no message");
        }
        App.instance.socketServer.dispatch(message);
        return NanoHTTPD.newFixedLengthResponse("ok");
    }
}
