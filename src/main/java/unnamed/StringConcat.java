/*
 * Joins strings with the + operator. joinValue puts the prefix first, so joinValue(5, "n=") gives
 * "n=5". joinToBuilder returns an open StringBuilder for further appends.
 */
package unnamed;

/**
 * The compiler's shared string-concatenation helpers.
 */
public final class StringConcat {
    public static String joinValue(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder joinToBuilder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }
}
