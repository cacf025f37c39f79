package unnamed;

// Plain stand-in for an unidentified library's scope owner.
public interface ScopeOwner {
    Scope getScope();
}
