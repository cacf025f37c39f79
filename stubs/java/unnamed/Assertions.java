package unnamed;

// Stands in for the libraries' static precondition checks (here Guava's CollectPreconditions).
public final class Assertions {
    public static int checkNonNegative(int value, String name) {
        if (value < 0)
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }
}
