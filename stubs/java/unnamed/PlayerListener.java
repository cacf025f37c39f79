// Stand-in for media3's DefaultDrmSessionManager.PreacquiredSessionReference (private in the
// library): a session acquired ahead of playback and whether it was released.
package unnamed;

public class PlayerListener {
    public DrmManager sessionManager;
    public Object eventDispatcher;
    public Object session;
    public boolean released;
}
