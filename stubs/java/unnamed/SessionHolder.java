// Stand-in for media3's RtspSetupResponse.
package unnamed;

public class SessionHolder {
    public final Object value;
    public final int kind;

    public SessionHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
