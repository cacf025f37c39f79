package androidx.window.sidecar;

/**
 * Stand-in for the OEM window sidecar's SidecarDisplayFeature (the device supplies it; no artifact is served).
 */
public final class SidecarDisplayFeature {
    private int type;

    public int getType() {
        return this.type;
    }
}
