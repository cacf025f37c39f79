package unnamed;

// Plain stand-in for an unidentified library's default registry source.
public class DefaultRegistrySource {
}
