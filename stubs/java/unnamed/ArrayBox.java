package unnamed;

/**
 * Stand-in for ConstraintLayout-core's SolverVariable as its goal row prints it: the nine goal
 * strengths.
 */
public class ArrayBox {
    public final float[] values = new float[9];
}
