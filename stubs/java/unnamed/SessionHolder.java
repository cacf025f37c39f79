// Plain stand-in for media3's RtspSetupResponse (built from the Session header) (a renamed library internal): only what the core calls.
package unnamed;

public class SessionHolder {
    public final Object value;
    public final int kind;

    public SessionHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
