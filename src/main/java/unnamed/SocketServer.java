package unnamed;

import com.github.tvbox.osc.base.App;

import java.io.IOException;
import java.util.ArrayList;

import fi.iki.elonen.NanoWSD;

/**
 * The app's socket server: a WebSocket server whose text messages go to its listeners on the main
 * thread. The port that finally works stays in the static port.
 */
public class SocketServer extends NanoWSD {

    /**
     * Static so the port that finally bound can be read without the instance.
     */
    public static int port = 9980;
    public final ArrayList<ServerListener> listeners = new ArrayList<>();

    public SocketServer(int port) {
        super(port);
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession handshake) {
        // Only text messages are acted on; open, close, pong and errors are ignored.
        return new WebSocket(handshake) {
            @Override
            protected void onOpen() {
            }

            @Override
            protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            }

            @Override
            protected void onMessage(WebSocketFrame message) {
                dispatch(message.getTextPayload());
            }

            @Override
            protected void onPong(WebSocketFrame pong) {
            }

            @Override
            protected void onException(IOException exception) {
            }
        };
    }

    /**
     * Hands the message to the listeners on the main thread (TaskRunnable op 0).
     */
    public void dispatch(String message) {
        // Messages arrive on the server's thread; posting moves the listener calls to the main
        // thread.
        App.post(new TaskRunnable(0, App.instance, message));
    }
}
