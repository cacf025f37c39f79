package unnamed;

/**
 * Stand-in for the owner of a DrawRefreshListener (not identified; no member of it is called).
 */
public interface RefreshOwner {
}
