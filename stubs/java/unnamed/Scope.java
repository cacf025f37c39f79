package unnamed;

// Plain stand-in for an unidentified library's scope holding a registry.
public class Scope {
    public Registry registry;
}
