package app.core;

/**
 * Holds no state or behaviour. It only adds the a1.b_2 type.
 */
public final class DeadBranchHolder implements a1.b_2 {
}
