package unnamed;

/**
 * Stand-in for ConstraintLayout-core's PriorityGoalRow, which the goal-variable accessor
 * (MultiTypeHolder kind 17) belongs to; the solver is not rebuilt.
 */
public class ArrayBoxRow {
}
