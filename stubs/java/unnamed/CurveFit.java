package unnamed;

/**
 * Stand-in for ConstraintLayout's CurveFit (ConstraintLayout 2 is not in the build): a curve evaluated at a
 * position into an output array.
 */
public abstract class CurveFit {
    public abstract void evaluate(float position, float[] out);
}
