package unnamed;

// Plain stand-in for an unidentified library's singleton held by BooleanUtils.
public final class DefaultEntry {
}
