package unnamed;

/**
 * Stand-in for Kotlin's Reflection factory instance that ReflectiveInvoker touches (a class-init leftover).
 */
public final class BoxHolder {
    public static final BoxHolder INSTANCE = new BoxHolder();
}
