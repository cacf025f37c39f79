// Stand-in for a merged pair class (media3's RTSP listener, EasyFloat registration, parse retry).
package unnamed;

public final class CallbackHolder {
    public final Object first;
    public final Object second;
    public final int kind;
    public final boolean flag;
    // What the RTSP listener role was handed, in order.
    public final java.util.List<Object> received = new java.util.ArrayList<>();

    public CallbackHolder(Object first, Object second) {
        this(first, 0, second, false);
    }

    public CallbackHolder(Object first, int kind, Object second, boolean flag) {
        this.first = first;
        this.kind = kind;
        this.second = second;
        this.flag = flag;
    }

    public void enqueue(Object description) {
        this.received.add(description);
    }

    public void submit(Object options) {
        this.received.add(options);
    }

    public void flush() {
        this.received.add(null);
    }

    public void sendRequest(CallbackHolder play) {
        this.received.add(play);
    }

    public void dispatch(SessionHolder setup) {
        this.received.add(setup);
    }
}
