package unnamed;

// Plain stand-in for an unidentified library's registry (BooleanUtils.registryFor).
public class Registry {
    public final DefaultRegistrySource source;
    public final java.util.ArrayList<Disposable> items = new java.util.ArrayList<>();

    public Registry(DefaultRegistrySource source) {
        this.source = source;
    }
}
